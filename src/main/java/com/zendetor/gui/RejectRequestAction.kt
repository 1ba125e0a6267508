/*
 * Answers a pending in-browser web request with a user-rejected error carrying code 4001. It
 * serializes that response and hands it to the page's postResponse function on the object named by
 * the request's network.
 */
package com.zendetor.gui

import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import com.blankj.utilcode.util.LogUtils
import network.particle.chains.ChainInfo

class RejectRequestAction(
    private val host: ParticleJsBridge,
    private val chainInfo: ChainInfo,
    private val request: RequestData
) {

    fun onReject() {
        val response = ResponseData(
            request.id,
            ResponsePayload(null, RpcError(4001, "User rejected the request"))
        )
        val responseString: String = host.gson.toJson(response)
        val logString = "onReject postResponse: $responseString"
        LogUtils.d(logString)
        // Encoding the network with JSON turns it into a quoted, escaped JavaScript string literal
        // for the window property lookup.
        val networkLiteral: String = host.gson.toJson(request.network)
        val scriptToEvaluate: String = "window[$networkLiteral].postResponse('$responseString')"
        // Posting to the WebView runs evaluateJavascript on the UI thread, so onReject can be
        // called from any thread.
        host.webView.post {
            host.webView.evaluateJavascript(scriptToEvaluate, null)
        }
    }
}
