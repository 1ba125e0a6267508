package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

// Logs out the current wallet
internal class WalletLogoutTask2 : suspend () -> Unit {
    override suspend fun invoke() {
        // Throws NullPointerException if no wallet is set when this runs.
        WalletUtils.logout(ParticleWallet.getWallet()!!)
    }
}
