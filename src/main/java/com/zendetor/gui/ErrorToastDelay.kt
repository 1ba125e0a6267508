/*
 * Waits one second, then shows a long error toast made of the message, a space and the code.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.ToastyUtil

import kotlinx.coroutines.delay

class ErrorToastDelay(val message: String, val code: Int) {
    suspend fun show() {
        delay(1000)
        ToastyUtil.showErrorLong("${message} ${code}")
    }
}
