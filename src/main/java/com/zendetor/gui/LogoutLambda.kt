/*
 * Logs the current wallet out; throws if no wallet is set.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class LogoutLambda {
    suspend operator fun invoke() {
        WalletUtils.logout(ParticleWallet.getWallet()!!)
    }
}
