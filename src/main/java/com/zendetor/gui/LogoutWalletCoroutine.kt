/*
 * Logs out the current wallet, and throws if no wallet is present.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

suspend fun logoutWallet() {
    ParticleWallet.getWallet()!!.let {
        WalletUtils.logout(it)
    }
}
