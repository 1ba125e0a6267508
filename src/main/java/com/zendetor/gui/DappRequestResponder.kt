/*
 * Answers one pending dApp request after the user decides: cancel posts an RPC error, and confirm
 * records the approval and posts the wallet address.
 */
package com.zendetor.gui

import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import kotlinx.coroutines.launch

class DappRequestResponder(
    private val handler: DAppWebResponder,
    private val request: RequestData
) : DeployListener {
    override fun onCancel() {
        handler.handler = null
        val errorResponse = ResponseData(
            request.id,
            ResponsePayload(null, RpcError(4001, "User rejected the request"))
        )
        handler.postResponse(request, handler.gson.toJson(errorResponse))
    }

    override fun onConfirm() {
        handler.handler = null
        // The insert runs in a coroutine, so the response below is posted without waiting for it.
        handler.lifecycleScope.launch {
            dAppApprovalInsert(request)
        }
        val response = ResponseData(
            request.id,
            ResponsePayload(
                arrayListOf(ParticleWallet.getWalletAddress())
            )
        )
        val json = handler.gson.toJson(response)
        handler.postResponse(request, json)
    }
}
