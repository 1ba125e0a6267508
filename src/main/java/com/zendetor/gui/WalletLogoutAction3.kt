/*
 * Logs out the current wallet through WalletUtils; throws when ParticleWallet.wallet is null.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class WalletLogoutAction3 {
    suspend fun logout() {
        WalletUtils.logout(ParticleWallet.wallet!!)
    }
}
