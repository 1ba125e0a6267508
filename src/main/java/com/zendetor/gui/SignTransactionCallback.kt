/*
 * Turns the result of a transaction-signing request into a JSON response and posts it back to the
 * DApp page through the handler. Both paths reuse request.id so the page can match the reply to
 * its request. Errors carry the ConnectError's code and message.
 */
package com.zendetor.gui

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.zendetor.base.utils.Base58Utils
import com.zendetor.base.utils.Base64Utils
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import com.blankj.utilcode.util.LogUtils

class SignTransactionCallback(private val handler: DAppWebResponder,private val request:RequestData):SignCallback{
    public override fun onError(error:ConnectError){
        val err: String = "signTransaction error: ${error.message}"
        LogUtils.d(err)
        val responseData = ResponseData(request.id, ResponsePayload(null, RpcError(error.code, error.message)))
        val errJsonStr = handler.gson.toJson(responseData)

        handler.postResponse(request, errJsonStr)
    }
    public override fun onSigned(signature:String){
        // The signer returns Base64, and the page receives the same bytes re-encoded as Base58.
        val signatureBytes = Base64Utils.decode(signature)
        val signed = Base58Utils.encode(signatureBytes)
        val responseData = ResponseData(request.id, ResponsePayload(signed))
        val responseJsonStr = handler.gson.toJson(responseData)
        handler.postResponse(request, responseJsonStr)
    }
}
