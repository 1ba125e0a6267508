/*
 * Answers a dApp's pending approval request over the JS bridge. On confirm it returns the wallet
 * address and records the approval; on cancel it returns a rejection error.
 */
package com.zendetor.gui

import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import kotlinx.coroutines.launch

class Web3ApprovalResponder(
    private val bridge: ParticleJsBridge,
    private val request: RequestData
) : DeployListener {

    override fun onConfirm() {
        // The pending dialog is cleared first on both paths, before any response is posted.
        bridge.pendingDialog = null

        // The save (per chain in AA mode) runs in a coroutine; the response below does not wait for it.
        bridge.lifecycleScope.launch { dAppApprovalInsert(request) }
        // The result is a one-element array holding the current wallet address.
        val data = ResponseData(
            request.getId(),
            payload = ResponsePayload(
                result = arrayListOf(
                    ParticleWallet.getWalletAddress(),
                )
            )
        )
        bridge.postResponse(request, bridge.gson.toJson(data))
    }

    override fun onCancel() {
        bridge.pendingDialog = null
        val data = ResponseData(
            request.getId(),
            payload = ResponsePayload(
                null,
                error = RpcError(4001, "User rejected the request")
            )
        )
        bridge.postResponse(request, bridge.gson.toJson(data))
    }
}
