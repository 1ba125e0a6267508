/*
 * Answers a bridge request for a block by number. The EVM call's result is wrapped with the
 * request id, serialized with the responder's Gson and posted back.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload

internal class EthGetBlockByNumberHandler(private val request: RequestData, private val responder: ParticleJsBridge) {
    suspend fun handle() {
        try {
            // The params must be a list with no null items. Otherwise the cast or !! throws, and
            // the request goes to the error path.
            val block = ParticleNetwork.evm.ethGetBlockByNumber((request.payload.params as List<*>).map { it!! })
            val response = ResponseData(request.id, ResponsePayload(block))
            val json = responder.gson.toJson(response)
            responder.postResponse(request, json)
        } catch (e: Exception) {
            e.printStackTrace()
            responder.postError(request, e)
        }
    }
}
