/*
 * Reports the outcome of an eth_sendTransaction request to the page, keyed by the request id. A
 * returned signature, which may be null, becomes the result, and a ConnectError's code and message
 * become the error.
 */
package com.zendetor.gui.ui.browser

import com.blankj.utilcode.util.LogUtils
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError

class SendTransactionCallback(
    private val data: RequestData,
    private val webAppInterface: WebAppInterface
) : TransactionCallback {
    override fun onError(error: ConnectError) {
        LogUtils.d("ethSendTransaction error: ${error.message}")
        val errorData = ResponseData(
            id = data.id, result = ResponsePayload(
                result = null,
                error = RpcError(
                    error.code, error.message
                )
            )
        )
        // Unlike the other callbacks, the Gson output is inserted as a JavaScript object literal
        // rather than a quoted string. It always goes to window.ethereum.onMessage, whatever
        // network the request named.
        webAppInterface.webView.post {
            webAppInterface.webView.evaluateJavascript(
                "window.ethereum.onMessage(${webAppInterface.getGson().toJson(errorData)})", null
            )
        }
    }

    override fun onTransaction(signature: String?) {
        LogUtils.d("ethSendTransaction success: $signature")
        val errorData = ResponseData(
            id = data.id,
            result = ResponsePayload(
                result = signature,
                error = null,
            ),
        )
        webAppInterface.webView.post {
            webAppInterface.webView.evaluateJavascript(
                "window.ethereum.onMessage(${webAppInterface.getGson().toJson(errorData)})", null
            )
        }
    }
}
