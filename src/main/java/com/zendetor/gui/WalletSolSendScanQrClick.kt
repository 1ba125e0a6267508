/*
 * Click handler that opens the QR scan screen through the fragment's launcherResult, so the scan
 * result is delivered to that launcher's callback rather than to this handler.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View

import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

class WalletSolSendScanQrClick(private val fragment: WalletSolSendFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.launcherResult.launch(
            Intent(
                fragment.requireActivity(),
                ScanQrActivity::class.java
            )
        )
    }
}
