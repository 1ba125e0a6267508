/*
 * Answers a bridge gas-estimate request by forwarding the request params to the EVM RPC with the
 * estimate-gas method. It reads the "result" field of the JSON reply, converts it with
 * toDecimalInt and posts it back under the same request id. Success and error both go out through
 * responder.postResponse2 as Gson-serialized ResponseData.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.EvmReqBodyMethod
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.toDecimalInt
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import org.json.JSONObject

class GasEstimateHandler(
    private val request: RequestData,
    private val responder: BridgeResponder,
) {
    /**
     * Any failure, including a params value that is not a list or holds a null, is logged and
     * answered with an error response.
     */
    suspend fun run() {
        try {
            val params = (request.payload.params as List<*>).map { it!! }

            val rawParams =
                if (request.payload.params is List<*>) {
                    params
                } else {
                    return
                }

            val resp = ParticleNetwork.evm.rpc(EvmReqBodyMethod.ethEstimateGas.value, rawParams)

            val res =
                JSONObject(resp.string()).getString("result")

            val decimal = res.toDecimalInt()

            val data =
                ResponseData(
                    id = this.request.id,
                    payload =
                        ResponsePayload(
                            result = decimal,
                        ),
                )

            val json = responder.gson.toJson(data)
            responder.postResponse2(request, json)
        } catch (e: Exception) {
            e.printStackTrace()
            // -32603 is the JSON-RPC internal error code, and result stays null in the error
            // payload.
            val error = ResponseData(id = request.id, payload = ResponsePayload(result = null, error = RpcError(-32603, e.message ?: "Internal error")))
            responder.postResponse2(request, responder.gson.toJson(error))
        }
    }
}
