/*
 * Logs out ParticleWallet.wallet, throwing NullPointerException when it is null.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

suspend fun walletLogoutAction2() {
    WalletUtils.logout(ParticleWallet.wallet!!)
}
