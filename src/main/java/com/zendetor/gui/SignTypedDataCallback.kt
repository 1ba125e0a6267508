/*
 * Turns the result of a typed-data signing request into a JSON reply for the web page that sent
 * it. Both outcomes build a response tagged with the request's id, serialize it with the bridge's
 * Gson and post it back through the bridge.
 */
package com.zendetor.gui

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import com.blankj.utilcode.util.LogUtils

class SignTypedDataCallback(
    private val web3Handler: ParticleJsBridge,
    private val requestData: RequestData
) : SignCallback {

    override fun onError(error: ConnectError) {
        LogUtils.d("signTypedData onError: $error")

        val responseData = ResponseData(
            requestData.id,
            ResponsePayload(
                error = RpcError(
                    error.code,
                    error.message
                )
            )
        )

        // The error code also goes to the bridge's own error handling before the reply is posted.
        web3Handler.handleErrorCode(
            error.code
        )

        val response = web3Handler.gson.toJson(responseData)
        web3Handler.postResponse(requestData, response)
    }

    override fun onSigned(signature: String) {
        LogUtils.d("signTypedData onSigned: $signature")

        val responseData = ResponseData(
            requestData.id,
            ResponsePayload(signature)
        )

        val response = web3Handler.gson.toJson(responseData)
        web3Handler.postResponse(requestData, response)
    }
}
