package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.net.data.TransOptBody
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.wallet.fragment.WalletActivityFragment

/**
 * Loads the current wallet's transaction history on the current chain into the activity tab's
 * list adapters.
 */
class WalletActivityViewModel : BaseViewModel() {

    /**
     * [isRefresh] tells a pull-to-refresh from a load on resume; both read the chain state again.
     */
    suspend fun loadEvmActivity(isRefresh: Boolean, adapter: TransInfoAdapter2?) {
        adapter ?: return
        try {
            val list = ParticleNetwork.evm.getTransactionsByAddress(ParticleWallet.getWalletAddress())
                .filterIsInstance<TransInfoEvm>()
            adapter.items = list
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            finishRefresh(adapter.listener?.fragment)
        }
    }

    suspend fun loadNonEvmActivity(adapter: TransInfoAdapter?) {
        adapter ?: return
        try {
            val list = ParticleNetwork.solana.getTransactionsByAddress(ParticleWallet.getWalletAddress(), TransOptBody(1000))
            adapter.items = ArrayList(list)
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            finishRefresh(adapter.host?.fragment)
        }
    }

    /** Ends the pull-to-refresh the tab started, once the list is loaded (while its view is there). */
    private fun finishRefresh(fragment: WalletActivityFragment?) {
        if (fragment?.view != null) fragment.binding.refreshLayout.finishRefresh()
    }
}
