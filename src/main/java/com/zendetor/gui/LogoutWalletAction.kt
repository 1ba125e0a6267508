package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

import kotlinx.coroutines.CoroutineScope

// Logs out the current wallet.
val logoutWalletAction: suspend CoroutineScope.() -> Unit = {
    WalletUtils.logout(ParticleWallet.wallet!!)
}
