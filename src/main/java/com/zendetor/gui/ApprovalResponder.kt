/*
 * Answers an in-app browser page's account request. respond() checks whether the request's origin
 * is approved, then posts a reply through the JS bridge carrying either the wallet address or an
 * empty list. It suspends on the database lookup, so it must run inside a coroutine.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.blankj.utilcode.util.LogUtils

class ApprovalResponder(private val request: RequestData, private val responder: ParticleJsBridge) {
    suspend fun respond() {
        // In AA mode approvals are stored per chain
        val address =
            if (ParticleNetwork.isAAModeEnable()) KVType.DeepBrowserApprovedAddress.value + ParticleNetwork.getChainId() else KVType.DeepBrowserApprovedAddress.value
        val isApproved = DBService.kvDao.isWebsiteApproved(address, request.origin)

        LogUtils.d("isApproved: $isApproved")

        // The reply reuses the request's id, and an origin that is not approved gets an empty
        // array rather than an error.
        val responseData = ResponseData(
            id = request.id,
            result = if (isApproved) ResponsePayload(
                arrayListOf(
                    (ParticleWallet.walletAddress)
                )
            ) else ResponsePayload(
                arrayListOf<String>()
            )
        )

        responder.postResponse(request, responder.gson.toJson(responseData))
    }
}
