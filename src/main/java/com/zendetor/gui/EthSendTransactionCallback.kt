/*
 * Turns the outcome of a send-transaction request into a response carrying the request's id. It
 * serializes that response with the bridge's Gson and posts it back for that same request.
 */
package com.zendetor.gui

import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import com.blankj.utilcode.util.LogUtils

internal class EthSendTransactionCallback(
    private val handler: ParticleJsBridge,
    private val request: RequestData
) :
    TransactionCallback {
    override fun onError(error: ConnectError) {
        LogUtils.d("ethSendTransaction error: " + error.message)
        val responseData =
            ResponseData(request.id, ResponsePayload(null, RpcError(error.code, error.message)))

        // The error code goes to the bridge before the error response is posted.
        handler.handleErrorCode(error.code)
        val responseString = handler.gson.toJson(responseData)
        handler.postResponse(request, responseString)
    }

    override fun onTransaction(result: String?) {
        // A null result still produces a response, with both result and error null.
        val responseData = ResponseData(request.id, ResponsePayload(result, null))
        val responseString = handler.gson.toJson(responseData)
        handler.postResponse(request, responseString)
    }
}
