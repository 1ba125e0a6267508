/*
 * Serves as a click callback on WalletTokenDetailSolFragment, passing its host activity and the
 * wallet address to ParticleNetwork.openBuy.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

// Opens the buy page for the current wallet address
internal class WalletTokenDetailBuyClickHandler(private val fragment: WalletTokenDetailSolFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // requireActivity throws if the fragment is detached when clicked.
        val activity = fragment.requireActivity()
        val walletAddress = ParticleWallet.getWalletAddress()
        ParticleNetwork.openBuy(activity, walletAddress)
    }
}
