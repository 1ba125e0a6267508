/*
 * Opens the buy flow for the current wallet address from the main wallet screen. requireActivity
 * throws if the fragment is detached when the button is tapped.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class WalletMainBuyClick(val fragment: WalletMainFragment) : (View) -> Unit {
    override fun invoke(view: View) {

        val context = fragment.requireActivity()
        ParticleNetwork.openBuy(context, ParticleWallet.getWalletAddress())
    }

}
