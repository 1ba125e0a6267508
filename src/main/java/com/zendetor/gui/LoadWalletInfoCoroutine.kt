/*
 * Stores the current wallet's info, then sets up the swap content.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.WalletUtils

internal class LoadWalletInfoCoroutine(
    private val activity: SwapActivity,
) {

    suspend fun run() {
        val wallets = WalletUtils.getCurrentWallet()
        // A null wallet skips the store, but setup still runs.
        if (wallets != null) {
            ParticleWallet.setWalletInfo(wallets)
        }
        activity.setupSwapContent()
    }
}
