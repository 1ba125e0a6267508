/*
 * Logs out the currently stored wallet; the !! throws if none is set.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

internal suspend fun WalletLogoutCoroutine() {
    val info = ParticleWallet.getWallet()!!
    WalletUtils.logout(info)
}
