/*
 * Turns a wallet transaction outcome into a reply to a DApp request. Both success and error become
 * a ResponseData carrying the request id, serialized with the responder's Gson and posted back for
 * that request.
 */
package com.zendetor.gui

import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.base.utils.Base58Utils
import com.zendetor.base.utils.Base64Utils
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError

class WalletTransactionCallback(val responder: DAppWebResponder, val request: RequestData) : TransactionCallback {
    override fun onTransaction(txHash: String?) {
        // The hash arrives Base64-encoded and is re-encoded as Base58 for the DApp; a null hash
        // throws here.
        val txHashRaw = Base64Utils.decode(txHash!!)
        val txHashBase58 = Base58Utils.encode(txHashRaw)
        val dataResult = ResponseData(request.id, ResponsePayload(data = txHashBase58))
        val json = responder.gson.toJson(dataResult)
        responder.postResponse(request, json)
    }

    override fun onError(error: ConnectError) {
        val dataResult = ResponseData(request.id, payload = ResponsePayload(
            error = RpcError(error.code, error.message)
        ))
        val json = responder.gson.toJson(dataResult)
        responder.postResponse(request, json)
    }
}
