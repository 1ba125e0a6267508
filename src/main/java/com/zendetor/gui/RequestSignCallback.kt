/*
 * Answers a DApp sign-all request through the bridge, using the original request id so the page
 * can match the reply. An error becomes an RPC error payload holding the connect error's code and
 * message. Signed results arrive Base64-encoded and are re-encoded as Base58, keeping the list
 * order.
 */
package com.zendetor.gui

import com.connect.common.SignAllCallback
import com.connect.common.model.ConnectError
import com.zendetor.base.utils.Base58Utils
import com.zendetor.base.utils.Base64Utils
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError

internal class RequestSignCallback(private val bridge: DAppWebResponder, private val request: RequestData): SignAllCallback {
    override fun onError(error: ConnectError) {
        val response = ResponseData(request.id, ResponsePayload(null, RpcError(error.code, error.message)))
        bridge.postResponse(request, bridge.gson.toJson(response))
    }

    override fun onSigned(signatures: MutableList<String>) {
        val encodedList = signatures.map { sig ->
            Base58Utils.encode(Base64Utils.decode(sig))
        }

        val response = ResponseData(request.id, ResponsePayload(encodedList))
        bridge.postResponse(request, bridge.gson.toJson(response))
    }

}
