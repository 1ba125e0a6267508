/*
 * Logs out the current wallet; throws if no wallet is set.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class WalletLogoutTask {
    suspend fun logout() {
        WalletUtils.logout(ParticleWallet.wallet!!)
    }
}
