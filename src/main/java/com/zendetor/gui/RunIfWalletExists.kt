/*
 * Refreshes the security status and then invokes the callback, only when the current wallet passes
 * hasWallet.
 */
package com.zendetor.gui

class RunIfWalletExists(private val callback: () -> Unit) {
    suspend fun run() {
        val walletInfo = ParticleWallet.wallet
        if (WalletAddressUtils.isParticleWallet(walletInfo)) {
            SecurityStatusHelper.updateSecurityStatus()
            callback()
        }
    }
}
