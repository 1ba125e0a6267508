/*
 * Publishes the current wallet to ParticleWallet, then tells the swap activity to continue.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.WalletUtils

class SwapWalletLoader(private val activity: SwapActivity) {
    // Stores the current wallet, if there is one, and then lets the activity go on.
    suspend fun load() {
        WalletUtils.getCurrentWallet()?.let { walletInfo ->
            ParticleWallet.setWalletInfo(walletInfo)
        }
        // Runs even when no wallet is found, so the activity always gets the callback.
        activity.setupSwapContent()
    }
}
