/*
 * Suspending action that logs out the wallet held in ParticleWallet.wallet through WalletUtils.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class ActiveWalletLogoutAction {
    suspend operator fun invoke() {
        // The !! throws NullPointerException if no wallet is set.
        WalletUtils.logout(ParticleWallet.wallet!!)
    }
}
