/*
 * Waits 10000 ms (ten seconds), then hides the loading dialog.
 */
package com.zendetor.gui

import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.delay

class HideLoadingAfterDelay {
    suspend fun run() {
        delay(10000)
        LoadingDialog.hide()
    }
}
