/*
 * Creates the selected wallet through the given WalletUtils, passing null for both arguments.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class WalletCreationContinuation(private val utils: WalletUtils) {
    suspend fun run() {
        utils.createSelectedWallet(null, null)
    }
}
