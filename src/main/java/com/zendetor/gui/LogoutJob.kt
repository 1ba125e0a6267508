/*
 * Logs out the current wallet; the !! throws if no wallet is set.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

suspend fun logout() {
    val wallet = ParticleWallet.getWallet()!!
    WalletUtils.logout(wallet)
}
