/*
 * Shows a long error toast of message and code, separated by a space, after a one-second delay.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.delay

internal class DelayedErrorToast(
    private val message: String,
    private val code: Int
) {
    suspend operator fun invoke() {
        delay(1000)
        ToastyUtil.showErrorLong("$message $code")
    }
}
