/*
 * Suspending wrapper that logs out through WalletUtils, passing null, null and false.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class LogoutContinuation(private val walletUtils: WalletUtils) {
    suspend fun logout() {
        return walletUtils.logout(null, null, false)
    }
}
