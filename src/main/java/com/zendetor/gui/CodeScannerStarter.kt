/*
 * Waits two seconds by suspending, without blocking a thread, and then starts the QR scanner's
 * camera preview.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.qr.ScanQrActivity
import kotlinx.coroutines.delay

class CodeScannerStarter (private val activity: ScanQrActivity) {
    suspend fun start () {
        yieldDelay()

        activity.codeScanner.startPreview()
    }

    private suspend fun yieldDelay() = delay(2000)
}
