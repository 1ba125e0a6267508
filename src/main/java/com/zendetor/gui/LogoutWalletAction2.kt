/*
 * Logs out the current wallet; the non-null assertion throws when none is set.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class LogoutWalletAction2 {
    suspend fun logout() {
        WalletUtils.logout(ParticleWallet.getWallet()!!)
    }
}
