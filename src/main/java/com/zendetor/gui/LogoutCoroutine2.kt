/*
 * Logs out the current wallet, and throws if no wallet is set.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class LogoutCoroutine2 {
    suspend fun run() {
        WalletUtils.logout(ParticleWallet.wallet!!)
    }
}
