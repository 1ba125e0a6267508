/*
 * Reloads the wallet's transaction list by asking the Solana client for the current wallet
 * address's transactions, passing TransOptBody(1000) as options. The result goes to the fragment's
 * non-EVM adapter, and the no-record view is shown or hidden to match. Whatever happens, the
 * finally block ends the refresh layout's refreshing state.
 */
package com.zendetor.gui

import android.view.View

import com.zendetor.api.getSolana
import com.zendetor.api.infrastructure.net.data.TransOptBody
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.wallet.fragment.WalletActivityFragment

class TransactionRefreshLambda (private val fragment: WalletActivityFragment) {
    suspend operator fun invoke() {
        try {
            val sol = (ParticleNetwork.getSolana())
            var senderAddress = ParticleWallet.getWalletAddress()
            val txResult = sol.getTransactionsByAddress(senderAddress, TransOptBody(1000))
            val list = mutableListOf<Any>()
            if (txResult.isNotEmpty()) {
                list.addAll(txResult)
            }
            // The adapter is optional: when it is null the results are not shown, but the
            // empty-view check below still runs.
            fragment.nonEvmAdapter?.let {
                it.setItems(list)
                it.notifyDataSetChanged()
            }

            // An empty result shows the no-record view with its message; otherwise the view
            // becomes INVISIBLE, which keeps its layout space.
            if (list.isEmpty()) {
                (fragment.binding as FragmentWalletActivityBinding).noRecordView.noRecord.visibility = View.VISIBLE
                (fragment.binding as FragmentWalletActivityBinding).noRecordView.setTxtMessage(
                    fragment.requireActivity().getString(
                        R.string.pn_no_nft_record
                    )
                )
            } else {
                (fragment.binding as FragmentWalletActivityBinding).noRecordView.noRecord.visibility = View.INVISIBLE
            }

        } catch (e: Exception) {
            // Any failure while fetching or binding is only logged, and the refresh is still ended
            // below.
            e.printStackTrace()
        } finally {
            // The nested try keeps an exception thrown here, such as from the binding cast, from
            // leaving the finally block.
            try {
                WalletActivityFragment.counter
                (fragment.binding as FragmentWalletActivityBinding).refreshLayout.finishRefresh()
            } catch (ee: Exception) {

            }
        }
    }
}
