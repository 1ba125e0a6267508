/*
 * Answers a web page's balance request. It fetches the current wallet's EVM balance, wraps it in a
 * response, serialises it with the bridge's Gson and posts it back. Any exception is reported to
 * the bridge as an error for the same request.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import kotlinx.coroutines.CoroutineScope

class EthBalanceRpcResponder(private val request: RequestData, private val handler: ParticleJsBridge) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val balanceWei = ParticleNetwork.evm.ethGetBalance(ParticleWallet.getWalletAddress())
            // Reusing request.id lets the page match this reply to its call.
            val responseObj = ResponseData(request.id, ResponsePayload(balanceWei))
            val json = handler.gson.toJson(responseObj)
            handler.postResponse(request, json)
        } catch (e: Exception) {
            e.printStackTrace()
            handler.postError(request, e)
        }
    }
}
