/*
 * Handles a DApp connect request by checking whether the request origin is approved under a
 * key-value entry. If it is, the current wallet address is posted back at once. Otherwise
 * ConnectApproveFragment is shown, stored as the responder's handler, with a DappRequestResponder
 * as its listener.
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

/**
 * DApp 连接请求处理：
 * - 网站已授权时直接回送当前钱包地址；
 * - 未授权时弹出授权确认框（AA 模式下授权记录按链区分）。
 */
class SolConnectJob(
    private val request: RequestData,
    private val responder: DAppWebResponder
) {

    suspend fun run() {
        // In AA mode the chain ID is appended to the key, so approval is kept per chain; chain 1
        // uses the key value followed by "1".
        val approvedKey = if (ParticleNetwork.isAAModeEnable()) {
            KVType.DeepBrowserApprovedAddress.value + ParticleNetwork.chainId
        } else {
            KVType.DeepBrowserApprovedAddress.value
        }
        val dao = DBService.kvDao
        val origin = request.origin
        val isApproved = dao.isWebsiteApproved(approvedKey, origin)
        LogUtils.d("isApproved: $isApproved")
        if (isApproved) {
            val json = responder.gson.toJson(
                ResponseData(
                    request.id,
                    ResponsePayload<List<String>>(
                        arrayListOf(ParticleWallet.walletAddress)
                    )
                )
            )
            responder.postResponse(request, json)
            return
        }
        // When AppFlags.enabled is set, nothing is posted back for an unapproved origin.
        if (!AppFlags.enabled) {
            try {
                val dialog = ConnectApproveFragment()
                dialog.arguments = Bundle().apply {
                    putString("DATA_KEY", request.origin)
                }
                responder.handler = dialog
                responder.handler?.listener = (
                    DappRequestResponder(responder, request)
                )
                responder.handler?.show(
                    responder.fm,
                    "DeepConnectApproveFragment"
                )
            } catch (e: Exception) {
                // If showing the dialog fails, the error is only printed and no response is
                // posted.
                e.printStackTrace()
            }
        }
    }
}
