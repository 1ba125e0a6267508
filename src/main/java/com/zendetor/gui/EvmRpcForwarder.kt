/*
 * Forwards a web page's JSON-RPC request to the EVM RPC service and posts back the reply's result
 * field as a JSON string under the request id. Any exception is reported with postError instead,
 * for example params that are not a list or a reply with no result field.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import org.json.JSONObject

class EvmRpcForwarder(private val request: RequestData, private val responder: ParticleJsBridge) {
  suspend fun forward() {
    try {
      val params: MutableList<Any?> = ArrayList()
      // A null param throws, and the request is then answered with an error.
      for (param in request.payload.params as List<*>) {
        params.add(param!!)
      }
      val reply =
        ParticleNetwork.evm.rpc(request.payload.method, params)
      val replyJson = JSONObject(reply.string())
      val response = ResponseData(
        request.id,
        ResponsePayload(replyJson.getString("result"))
      )
      val json = responder.gson.toJson(response)
      responder.postResponse(request, json)
    } catch (e: Exception) {
      e.printStackTrace()
      responder.postError(request, e)
    }
  }
}
