/*
 * Logs out the current global wallet; the !! throws if no wallet is set.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

suspend fun logoutWalletJob() {
    WalletUtils.logout(ParticleWallet.wallet!!)
}
