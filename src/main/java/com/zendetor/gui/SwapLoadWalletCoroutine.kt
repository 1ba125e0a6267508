/*
 * Reloads the swap screen. It stores the current wallet in ParticleWallet when there is one, then
 * loads the activity's swap data, redraws its views and finally hides the loading dialog.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog

class SwapLoadWalletCoroutine(
    private val activity: SwapActivity,
) {
    suspend fun load() {
        val currentEvmWallet: WalletInfo? = WalletUtils.getCurrentWallet()
        currentEvmWallet?.let {
            ParticleWallet.setWalletInfo(it)
        }
        activity.loadTokens()
        activity.updateThemeColors()
        LoadingDialog.hide()
    }
}
