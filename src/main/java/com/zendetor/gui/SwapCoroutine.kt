/*
 * Prepares the swap screen: stores the current wallet in ParticleWallet when one exists, loads
 * tokens, applies theme colors, then hides the loading dialog.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog

class SwapCoroutine(val swapActivity: SwapActivity) {

    suspend operator fun invoke() {
        WalletUtils.getCurrentWallet()?.let {
            ParticleWallet.setWalletInfo(it)
        }

        swapActivity.loadTokens()
        swapActivity.updateThemeColors()
        LoadingDialog.hide()
    }
}
