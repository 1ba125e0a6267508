/*
 * Only for Particle wallets, saves security status, then runs the block.
 */
package com.zendetor.gui

class WalletCheckedAction(private val block: () -> Unit) {
    suspend fun run() {
        if (WalletAddressUtils.isParticleWallet(ParticleWallet.wallet)) {
            PasswordStatusStore.saveSecurityStatus()
            block()
        }
    }
}
