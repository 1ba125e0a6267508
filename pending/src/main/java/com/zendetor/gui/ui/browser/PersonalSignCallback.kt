/*
 * Carries the wallet's answer to a personal_sign request back into the page. A signature becomes
 * the result, and a ConnectError becomes the error code and message. Each reply is tagged with the
 * request's id so the page can match it to its pending call.
 */
package com.zendetor.gui.ui.browser

import com.blankj.utilcode.util.LogUtils
import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import org.json.JSONObject

class PersonalSignCallback(
    private val data: RequestData,
    private val webAppInterface: WebAppInterface,
) : SignCallback {

    override fun onError(error: ConnectError) {
        LogUtils.d("personalSign error: ${error.message}")
        val errorData = ResponseData(
            id = data.id,
            result = ResponsePayload(
                result = null,
                error = RpcError(
                    error.code, error.message
                )
            ),
        )

        val response = webAppInterface.getGson().toJson(errorData)
        // The JSON is quoted into a JavaScript string literal and handed to postResponse on
        // window[network], so quotes or newlines in the error message cannot break the injected
        // script.
        val raw = "window[${JSONObject.quote(data.network)}].postResponse(${JSONObject.quote(response)})"
        webAppInterface.webView.post { webAppInterface.webView.evaluateJavascript(raw, null) }
    }

    override fun onSigned(signature: String) {
        LogUtils.d("personalSign signature: $signature")
        val responseData = ResponseData(
            id = data.id, result = ResponsePayload(
                result = signature
            )
        )
        val response = webAppInterface.getGson().toJson(responseData)
        val raw = "window[${JSONObject.quote(data.network)}].postResponse(${JSONObject.quote(response)})"
        webAppInterface.webView.post { webAppInterface.webView.evaluateJavascript(raw, null) }
    }
}
