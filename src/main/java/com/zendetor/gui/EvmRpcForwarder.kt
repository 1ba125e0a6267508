package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import okhttp3.ResponseBody
import org.json.JSONObject

class EvmRpcForwarder(private val request: RequestData, private val responder: ParticleJsBridge) {
  suspend fun forward() {
    try {
      val data: MutableList<Any?> = ArrayList()
      // A null param throws, and the request then gets no response.
      for (param in request.payload.params as List<*>) {
        data.add(param!!)
      }
      val reply =
        ParticleNetwork.evm.rpc(request.payload.method, data) as ResponseBody
      val `object` = JSONObject(reply.string())
      val data1 = ResponseData(
        request.id,
        ResponsePayload(`object`.getString("result"))
      )
      val json = responder.gson.toJson(data1)
      responder.postResponse(request, json)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
