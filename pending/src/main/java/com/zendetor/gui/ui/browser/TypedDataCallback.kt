/*
 * Relays to the page the result of a typed-data signature made through ParticleNetworkAuth, the
 * path WebAppInterface uses for eth_signTypedData_v1 and v3. A SignOutput's signature becomes the
 * result, and a WebServiceError's code and message become the error, both under the request id.
 */
package com.zendetor.gui.ui.browser

import com.blankj.utilcode.util.LogUtils
import com.zendetor.network.service.WebServiceCallback
import com.zendetor.network.service.model.SignOutput
import com.zendetor.network.service.model.WebServiceError
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import org.json.JSONObject

class TypedDataCallback(
    private val data: RequestData,
    private val webAppInterface: WebAppInterface
) : WebServiceCallback<SignOutput> {
    override fun success(output: SignOutput) {
        val responseData = ResponseData(
            id = data.id, result = ResponsePayload(
                result = output.signature,
                error = null
            )
        )
        val response = webAppInterface.getGson().toJson(responseData)
        // JSONObject.quote turns both the network key and the JSON payload into JavaScript string
        // literals, so postResponse receives the response as text rather than as an object.
        val realString = "window[${JSONObject.quote(data.network)}].postResponse(${JSONObject.quote(response)})"
        // Posting keeps evaluateJavascript on the WebView's thread, whichever thread delivers this
        // callback.
        webAppInterface.webView.post { webAppInterface.webView.evaluateJavascript(realString, null) }

    }

    override fun failure(error: WebServiceError) {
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
}
