/*
 * Answers a web page's account request from the in-app browser. It reports the wallet address only
 * if the page's origin was approved before, and otherwise an empty account list. The handler reads
 * the approval store, builds a response tied to the request id and posts it back through the JS
 * bridge.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload

import kotlinx.coroutines.CoroutineScope

import com.blankj.utilcode.util.LogUtils

class WalletAccountsRequestHandler(
    private val request: RequestData,
    private val responder: ParticleJsBridge
) : suspend (CoroutineScope) -> Unit {

    private suspend fun handleAccountsRequestSuspend() {
        // In AA mode the key is combined with the chain id, so approval is looked up separately
        // for each chain.
        val kvType =
            if (ParticleNetwork.isAAModeEnable()) {
                KVType.DeepBrowserApprovedAddress.value + ParticleNetwork.getChainId()
            } else {
                KVType.DeepBrowserApprovedAddress.value
            }

        val isApproved = DBService.getKvDao().isWebsiteApproved(kvType, request.origin)


        val payload = if(isApproved) {
            LogUtils.d("isApproved: ${isApproved}")
            ResponsePayload(arrayListOf(ParticleWallet.getWalletAddress()))
        } else {
            LogUtils.d("isApproved: ${isApproved}")
            ResponsePayload(arrayListOf<String>())
        }

        val responseData = ResponseData(request.id, payload)
        val json = responder.gson.toJson(responseData)
        responder.postResponse(request, json)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        handleAccountsRequestSuspend()
    }
}
