package com.zendetor.gui

import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.delay

/**
 * Run when the wallet chooser comes back to the foreground: a connect started from it shows the
 * loading dialog, and if the user returns without the wallet app answering, the dialog is hidden
 * after a short grace period (a late answer shows its own dialog again).
 */
class ResumeCoroutine {
    suspend operator fun invoke() {
        delay(1500)
        LoadingDialog.hide()
    }
}
