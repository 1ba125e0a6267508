/*
 * Shows the message and code as a long error toast after a one-second suspend, the same delayed
 * toast EvmSendTransactionCallback uses.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.delay

class ErrorToastDelayer(private val message: String, private val code: Int) {
    suspend fun show() {
        delay(1000)
        ToastyUtil.showErrorLong("$message $code")
    }
}
