/*
 * On click, opens the buy flow for the current wallet address from the fragment's host activity;
 * requireActivity throws if the fragment is detached.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

class BuyClickHandler(private val fragment: WalletTokenDetailEvmFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        val activity = fragment.requireActivity()
        ParticleNetwork.openBuy(activity, ParticleWallet.getWalletAddress())
    }
}
