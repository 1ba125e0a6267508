/*
 * Answers a page's account-connection request once the user decides in the approval dialog.
 * Approval replies with a one-element list holding the current wallet address. Rejection replies
 * with error 4001, the EIP-1193 user-rejected code. Both replies are JSON from the shared Gson,
 * passed as a quoted string to postResponse on the object that window holds under the request's
 * network name.
 */
package com.zendetor.gui.ui.browser

import com.blankj.utilcode.util.LogUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ApproveListener
import com.zendetor.gui.walletAddress
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import kotlinx.coroutines.launch
import org.json.JSONObject

class ApproveConnectListener(
    private val webAppInterface: WebAppInterface,
    private val data: RequestData
) : ApproveListener {

    override fun onApprove() {
        // The reply below is built and posted without waiting for this coroutine, so the page can
        // receive the address before approveWebsite has finished.
        webAppInterface.lifecycleScope.launch {
            approveWebsite(data)
        }
        val responseData = ResponseData(
            id = data.id,
            result = ResponsePayload(
                result = arrayListOf(ParticleNetwork.walletAddress())
            )
        )
        val resString = webAppInterface.getGson().toJson(responseData)
        val raw = "window[${JSONObject.quote(data.network)}].postResponse(${JSONObject.quote(resString)})"
        // evaluateJavascript has to run on the WebView's thread, so the call is posted there.
        webAppInterface.webView.post {
            webAppInterface.webView.evaluateJavascript(raw, null)
        }

    }

    override fun onReject() {
        val responseData = ResponseData(
            id = data.id,
            result = ResponsePayload(
                result = null,
                error = RpcError(
                    code = 4001, message = "User rejected the request"
                )
            )
        )
        val readString = webAppInterface.getGson().toJson(responseData)
        LogUtils.d("onReject postResponse: $readString")
        val raw = "window[${JSONObject.quote(data.network)}].postResponse(${JSONObject.quote(readString)})"
        webAppInterface.webView.post { webAppInterface.webView.evaluateJavascript(raw, null) }
    }
}
