/*
 * Answers a web page's eth_estimateGas bridge request. The request params are copied into a list
 * and sent over the chain's EVM RPC. The "result" field of the reply is converted with
 * toDecimalInt, wrapped with the original request id, serialized with the handler's Gson and
 * posted back through the bridge.
 */
package com.zendetor.gui

import com.zendetor.api.getEvm
import com.zendetor.api.infrastructure.net.data.EvmReqBodyMethod
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.toDecimalInt
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import org.json.JSONObject

class EstimateGasHandler(
    private val request: RequestData,
    private val handler: ParticleJsBridge
) {

    suspend fun estimateGas() {
        try {
            val paramsList: MutableList<Any> = mutableListOf()
            request.payload.params.let { params ->
                for (param in params as List<*>) {
                    paramsList.add(param!!)
                }
            }

            if (request.payload.params !is List<*>) return

            val evm = ParticleNetwork.getEvm()
            val rpcResponse = evm.rpc(
                EvmReqBodyMethod.ethEstimateGas.value,
                paramsList
            )

            val resultHex = JSONObject(rpcResponse.string()).getString("result")
            val gasLimit = resultHex.toDecimalInt()
            val response = ResponseData(
                request.id,
                ResponsePayload(result = gasLimit)
            )
            val json = handler.gson.toJson(response)
            handler.postResponse(request, json)
        } catch (e: Exception) {
            e.printStackTrace()
            handler.postError(request, e)
        }
    }
}
