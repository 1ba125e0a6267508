/*
 * Calls walletUtils.startOrSyncAAMode with a null argument and returns its result.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class StartAaModeContinuation(private val walletUtils: WalletUtils) {
  suspend fun run(): Any? {
    return walletUtils.startOrSyncAAMode(null)
  }
}
