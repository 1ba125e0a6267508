/*
 * Suspending wrapper that logs out the current ParticleWallet wallet through WalletUtils.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

suspend fun walletLogout() {
    WalletUtils.logout(ParticleWallet.wallet!!)
}
