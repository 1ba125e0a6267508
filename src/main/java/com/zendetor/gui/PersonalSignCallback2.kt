/*
 * Answers a web page's personal-sign request through ParticleJsBridge. An error becomes a
 * ResponseData holding the request id and an RpcError with the error's code and message, and it is
 * first passed to handleErrorCode. A signature becomes the payload data. Both are serialized with
 * the bridge's Gson and posted back against the original request.
 */
package com.zendetor.gui

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError

import com.blankj.utilcode.util.LogUtils

class PersonalSignCallback2(
    private val handler: ParticleJsBridge,
    private val request: RequestData
) : SignCallback {
    override fun onError(error: ConnectError) {
        LogUtils.d("personalSign error: ${error.message}")
        val errorData = ResponseData(
            request.id,
            ResponsePayload(data = null, error = RpcError(error.code, error.message))
        )
        handler.handleErrorCode(error.code)
        val json = handler.gson.toJson(errorData)
        handler.postResponse(request, json)
    }

    override fun onSigned(signature: String) {
        LogUtils.d("personalSign signature: $signature")
        val responseData = ResponseData(
            request.id, ResponsePayload(data = signature)
        )
        val json = handler.gson.toJson(responseData)
        handler.postResponse(request, json)

    }
}
