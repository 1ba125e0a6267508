/*
 * Loads the current wallet's Solana transactions into the fragment's non-EVM adapter, shows the
 * empty layout when there are none, and stops the pull-to-refresh spinner whether or not loading
 * worked.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.infrastructure.net.data.TransOptBody
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.wallet.fragment.WalletActivityFragment

class TransactionListLoader(private val fragment: WalletActivityFragment) {
    suspend operator fun invoke() {
        try {
            val transInfos = ParticleNetwork.solana.getTransactionsByAddress(
                ParticleWallet.getWalletAddress(),
                TransOptBody(1000)
            )
            // A fresh list always replaces the adapter's items, so an empty result clears the rows
            // that were shown before.
            val transInfoList: MutableList<TransInfo> = ArrayList()
            if (transInfos.isNotEmpty()) {
                transInfoList.addAll(transInfos)
            }
            fragment.nonEvmAdapter?.apply {
                items = transInfoList
                notifyDataSetChanged()
            }
            if (transInfoList.isEmpty()) {
                fragment.binding.emptyLayout.root.visibility = View.VISIBLE
                fragment.binding.emptyLayout.setText(
                    fragment.requireActivity().getString(
                        R.string.pn_no_nft_record
                    )
                )
            } else {
                fragment.binding.emptyLayout.root.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            // On failure the adapter and empty layout keep their earlier state.
            e.printStackTrace()
        } finally {
            try {
                // Its own exceptions are swallowed so the finally block never throws.
                fragment.binding.refreshLayout.finishRefresh()
            } catch (ignored: Exception) {
            }
        }
    }
}
