/*
 * Suspending wrapper that calls createSelectedWallet with both arguments null.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

suspend fun WalletUtils.createSelectedWalletCoroutine() {
    createSelectedWallet(null, null)
}
