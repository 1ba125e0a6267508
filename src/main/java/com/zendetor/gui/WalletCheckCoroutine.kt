/*
 * Saves the security status only if isParticleWallet holds for the current wallet.
 */
package com.zendetor.gui

class WalletCheckCoroutine {

    suspend fun run() {
        val isParticleWallet = WalletAddressUtils.isParticleWallet(ParticleWallet.wallet)
        if (isParticleWallet) {
            PasswordStatusStore.saveSecurityStatus()
        }
    }
}
