package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.net.data.TransOptBody
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork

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
        }
    }
}
