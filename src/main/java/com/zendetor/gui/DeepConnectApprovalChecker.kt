/*
 * Answers a web page's account request. If the page's origin is already stored as approved, it
 * posts the wallet address back at once. Otherwise it shows ConnectApproveFragment for that
 * origin, and a Web3ApprovalResponder answers later. In AA mode, approvals are keyed per chain.
 */
package com.zendetor.gui

import android.os.Bundle

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload

import com.blankj.utilcode.util.LogUtils

class DeepConnectApprovalChecker(
    private val request: RequestData,
    private val holder: ParticleJsBridge
) {
    suspend fun check() {
        val s = "isDeepConnectApproveFragmentShow: "
        // In AA mode with chain id 1, for example, the key is the DeepBrowserApprovedAddress value
        // followed by "1". Without AA mode, one key covers all chains.
        val approvalName =
            if (ParticleNetwork.isAAModeEnable()) KVType.DeepBrowserApprovedAddress.value + ParticleNetwork.chainId else KVType.DeepBrowserApprovedAddress.value
        val isApproved = DBService.kvDao.isWebsiteApproved(approvalName, request.origin)
        LogUtils.d("isApproved: $isApproved")
        if (!isApproved) {
            try {
                LogUtils.d("$s${AppFlags.enabled}")
                // When AppFlags.enabled is true, this method shows no dialog and posts no
                // response.
                if (AppFlags.enabled) return
                val origin = request.origin
                val fragment = ConnectApproveFragment()
                val bundle = Bundle()
                // The dialog receives the origin under "DATA_KEY".
                bundle.putString("DATA_KEY", origin)
                fragment.arguments = bundle
                holder.pendingDialog = fragment
                holder.pendingDialog?.listener = Web3ApprovalResponder(holder, request)
                holder.pendingDialog?.show(holder.fm, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The response holds only the current wallet address, tagged with the request id.
            val data = ResponseData(
                request.id, ResponsePayload(
                    arrayListOf(ParticleWallet.walletAddress)
                )
            )
            holder.postResponse(request, holder.gson.toJson(data))
        }
    }
}
