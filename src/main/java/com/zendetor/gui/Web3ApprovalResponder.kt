package com.zendetor.gui

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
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
        // Both outcomes clear the callback handler before answering the page.
        bridge.pendingDialog = null

        // In AA mode the chain id is appended to the key, so approved origins are stored per
        // chain.
        val saveApproveTempKey =
            if (ParticleNetwork.isAAModeEnable()) KVType.DeepBrowserApprovedAddress.value + ParticleNetwork.getChainId()
            else KVType.DeepBrowserApprovedAddress.value

        // The save runs in a coroutine; the response below does not wait for it.
        bridge.lifecycleScope.launch {
            DBService.kvDao.insert(
                KeyValue(
                    saveApproveTempKey,
                    request.getOrigin(),
                    System.currentTimeMillis()
                )
            )
        }
        // Approval answers with the wallet address as a one-element list.
        val data = ResponseData(
            request.getId(),
            payload = ResponsePayload(
                result = arrayListOf(
                    ParticleWallet.getWalletAddress(),
                )
            )
        )
        bridge.postResponse3(request, bridge.gson.toJson(data))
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
        bridge.postResponse3(request, bridge.gson.toJson(data))
    }
}
