/*
 * Waits two seconds, then starts the preview of the activity's code scanner.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.qr.ScanQrActivity
import kotlinx.coroutines.delay

class CodeScannerStartJob(private val activity: ScanQrActivity) {

    suspend operator fun invoke() {
        delay(2000L)
        activity.codeScanner.startPreview()
    }
}
