/*
 * Fills the bridge history screen for one chain: fetches the wallet's history, requests a status
 * check for each pending transfer, then fetches again and shows that second list. A failed call,
 * an empty first list or an exception shows the empty state instead.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.bridge.history.PNBridgeHistoryActivity
import com.zendetor.gui.view.LoadingDialog

class BridgeHistoryLoadLambda (private val chainId: Long, private val activity: PNBridgeHistoryActivity)  {

    suspend fun load() {
        try {
            val publicAddress = ParticleWallet.getWalletAddress()
            var rpcOutput = ParticleNetwork.evm.particleBridgeHistory(publicAddress, chainId)
            if (!rpcOutput.isSuccess) {
                activity.showEmptyState()
                return
            }
            val origin = rpcOutput.result
            if (origin.isEmpty()) {
                activity.showEmptyState()
                return
            }
            // refresh the status of pending transfers before reloading the history
            for (history in origin) {
                if (!history.isPending) continue
                // The status replies are discarded; only the second history fetch feeds the list.
                ParticleNetwork.evm.particleBridgeStatus(
                    history.fromTransactionHash,
                    history.fromChainId
                )
            }
            rpcOutput = ParticleNetwork.evm.particleBridgeHistory(publicAddress, chainId)
            if (!rpcOutput.isSuccess) {
                activity.showEmptyState()
                return
            }
            // Unlike the first fetch, an empty result here is not checked and still shows the list
            // view.
            val result = rpcOutput.result
            activity.historyAdapter.setList(result)
            activity.binding.recyclerView.adapter = activity.historyAdapter
            activity.showHistoryList()
        } catch (e: Exception) {
            activity.showEmptyState()
            e.printStackTrace()
        } finally {
            // Also runs after the early returns, so the loading dialog closes on every path.
            LoadingDialog.hide()
        }
    }
}
