package com.zendetor.gui

/**
 * Refreshes the security status only when the current wallet passes hasWallet.
 */
class CheckWalletCoroutine {
    suspend fun run() {
        val walletInfo = ParticleWallet.wallet
        if (WalletAddressUtils.isParticleWallet(walletInfo)) {
            SecurityStatusHelper.updateSecurityStatus()
        }
    }
}
