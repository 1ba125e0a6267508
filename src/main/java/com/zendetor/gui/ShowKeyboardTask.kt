/*
 * Waits 200 ms, then opens the soft keyboard and focuses the add-custom-token address input.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import kotlinx.coroutines.delay
import com.blankj.utilcode.util.KeyboardUtils

class ShowKeyboardTask(private val activity: AddCustomTokenActivity) {
    suspend fun run() {
        // If the coroutine is cancelled during this delay, the keyboard is never shown.
        delay(200)
        KeyboardUtils.showSoftInput(activity.binding.addressInput)
        activity.binding.addressInput.requestFocus()
    }
}
