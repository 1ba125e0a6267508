/*
 * Answers one bridge JSON-RPC request through the EVM node: the reply's "result" text is wrapped
 * with the request id, serialized with the bridge's Gson and posted; any exception posts an error
 * instead.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import org.json.JSONObject

class EvmRpcCall(
    val request: RequestData,
    val responder: ParticleJsBridge,
) {

    suspend fun run() {
        try {
            val param = arrayListOf<Any>()
            // Every param element must be non-null; a null element throws here and is answered
            // with an error below.
            for (any in request.payload.params as List<*>) {
                param.add(any!!)
            }
            val responseBody = ParticleNetwork.evm.rpc(request.payload.method, param)
            // A reply with no "result" key makes getString throw JSONException, so the request is
            // answered through postError.
            val result = JSONObject(responseBody.string()).getString("result")
            val data = ResponseData(request.id, ResponsePayload(result))
            val response = responder.gson.toJson(data)
            responder.postResponse(request, response)
        } catch (e: Exception) {
            e.printStackTrace()
            responder.postError(request, e)
        }
    }
}
