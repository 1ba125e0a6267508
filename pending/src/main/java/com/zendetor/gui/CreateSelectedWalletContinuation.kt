/*
 * Suspending call that creates the selected wallet, passing null for both arguments.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class CreateSelectedWalletContinuation(private val utils: WalletUtils) {
    suspend fun invokeSuspend(): Boolean = utils.createSelectedWallet(null, null)
}
