/*
 * Returns the connect adapter's answer to an eth_signTypedData or eth_signTypedData_v4 request to
 * the page. onSigned puts the signature in the result. onError copies the ConnectError code and
 * message into an RpcError with a null result. Either reply is tagged with the request id and sent
 * through postResponse on the object named by the request's network.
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

class TypedDataSignCallback(
    private val data: RequestData,
    private val webAppInterface: WebAppInterface
) : SignCallback {
    override fun onError(error: ConnectError) {
        LogUtils.d("signTypedData onError: $error")
        val responseData = ResponseData(
            id = data.id,
            result = ResponsePayload(
                result = null,
                error = RpcError(
                    error.code, error.message
                )
            ),
        )
        val response = webAppInterface.getGson().toJson(responseData)
        val realString = "window[${JSONObject.quote(data.network)}].postResponse(${JSONObject.quote(response)})"
        webAppInterface.webView.post { webAppInterface.webView.evaluateJavascript(realString, null) }
    }

    override fun onSigned(signature: String) {
        LogUtils.d("signTypedData onSigned: $signature")
        val responseData = ResponseData(
            id = data.id, result = ResponsePayload(result = signature)
        )
        val response = webAppInterface.getGson().toJson(responseData)
        val realString = "window[${JSONObject.quote(data.network)}].postResponse(${JSONObject.quote(response)})"
        // Posting to the WebView runs the script on its thread even if the adapter signs on
        // another one.
        webAppInterface.webView.post { webAppInterface.webView.evaluateJavascript(realString, null) }
    }
}
