/*
 * Coroutine body that logs out ParticleWallet.wallet through WalletUtils; the wallet must be set
 * before launch.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.CoroutineScope

internal class LogoutWalletCoroutine3 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WalletUtils.logout(ParticleWallet.wallet!!)
    }
}
