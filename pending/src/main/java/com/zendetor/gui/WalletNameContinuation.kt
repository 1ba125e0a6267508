/*
 * Suspending wrapper returning getWalletName's result for a null argument.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class WalletNameContinuation(
    private val utils: WalletUtils,
) {
    suspend fun run() = utils.getWalletName(null)
}
