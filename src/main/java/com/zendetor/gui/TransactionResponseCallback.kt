/*
 * Turns the outcome of a wallet transaction into a JSON reply for a web page request. onError puts
 * the connect error's code and message in the error field. onTransaction puts the returned string
 * in the result field. Both replies carry the request id so the page can match them to its
 * request.
 */
package com.zendetor.gui

import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import com.blankj.utilcode.util.LogUtils

class TransactionResponseCallback(
    private val bridge: ParticleJsBridge,
    private val request: RequestData
) :
    TransactionCallback {
    override fun onError(error: ConnectError) {
        LogUtils.d("ethSendTransaction error: ${error.message}")
        val data = ResponseData(
            request.id,
            ResponsePayload(
                result = null,
                error = RpcError(error.code, error.message),
            )
        )
        // The bridge handles the error code first, and only then is the error reply posted.
        bridge.handleErrorCode(error.code)
        bridge.postResponse(request, bridge.gson.toJson(data))
    }

    override fun onTransaction(transaction: String?) {
        // A null transaction is still posted, as a reply whose result and error are both null.
        val data = ResponseData(
            request.id,
            ResponsePayload(
                result = transaction,
                error = null
            )
        )
        bridge.postResponse(request, bridge.gson.toJson(data))
    }
}
