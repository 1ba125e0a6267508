/*
 * Suspend lambda that logs out the current wallet. It throws NullPointerException when getWallet
 * returns null.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.CoroutineScope

class LogoutWalletCoroutine2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WalletUtils.logout(ParticleWallet.getWallet()!!)
    }
}
