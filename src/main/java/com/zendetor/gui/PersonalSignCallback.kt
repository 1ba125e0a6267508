/*
 * Turns the outcome of a personal sign request into a JSON-RPC style response that is posted back
 * to the web page through the bridge. Both paths reuse the request id, so the page can match the
 * reply to its request.
 */
package com.zendetor.gui

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import com.blankj.utilcode.util.LogUtils

internal class PersonalSignCallback(private val bridge: ParticleJsBridge, private val request: RequestData) :
    SignCallback {
    override fun onError(error: ConnectError) {
        LogUtils.d("personalSign error: ${error.message}")
        val response = ResponseData<String>(
            id = request.id,
            ResponsePayload(
                result = null,
                error = RpcError(
                    error.code,
                    error.message))
        )
        // Lets the bridge react to the error code before the error response is posted.
        bridge.handleErrorCode(error.code)


        val res = bridge.gson.toJson(response)
        bridge.postResponse(
            request,
            "$res"
        )
    }

    override fun onSigned(signature: String) {
        LogUtils.d("personalSign signature: ${signature}")
        // On success the payload holds the signature and no error.
        val response = ResponseData(
            id = request.id,
            payload = ResponsePayload(signature)
        )

        val res = bridge.gson.toJson(response)
        bridge.postResponse(request,
            "$res")
    }
}
