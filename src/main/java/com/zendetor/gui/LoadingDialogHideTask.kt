package com.zendetor.gui

import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.delay

// Hides the loading dialog after 10 seconds
internal class LoadingDialogHideTask {
    suspend fun run() {
        // Hides the dialog after the wait, whatever has happened meanwhile.
        delay(10000)
        LoadingDialog.hide()
    }
}
