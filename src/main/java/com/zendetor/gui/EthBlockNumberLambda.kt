/*
 * Answers a web page's block-number request through the JS bridge. It copies the request params,
 * sends them as an ethBlockNumber RPC through the EVM client, and wraps the reply's result string
 * with the request id. It then posts that back as Gson JSON. Any exception on the way is logged
 * and posted as an error for the same request.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.EvmReqBodyMethod
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import org.json.JSONObject

internal class EthBlockNumberLambda(
    private val request: RequestData,
    private val bridge: ParticleJsBridge,
) {

    suspend operator fun invoke() {
        try {
            val params = ArrayList<Any>()
            for (param in request.payload.params as List<*>) {
                // A null param throws here, so the request ends in postError.
                params.add(param!!)
            }
            val resp = ParticleNetwork.evm.rpc(
                EvmReqBodyMethod.ethBlockNumber.value,
                params,
            ).string()
            // A reply without a result key, such as an RPC error body, throws and is reported
            // through postError.
            val response = JSONObject(resp).getString("result").run {
                ResponseData(
                    request.id,
                    ResponsePayload(
                        this,
                    )
                )
            }
            val responseJson = bridge.gson.toJson(
                response
            )
            bridge.postResponse(request, responseJson)
        } catch (e: Exception) {
            e.printStackTrace()
            bridge.postError(request, e)
        }
    }

}
