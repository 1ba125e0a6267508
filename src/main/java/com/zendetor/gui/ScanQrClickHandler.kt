/*
 * Click handler that starts ScanQrActivity through the send fragment's result launcher, so the
 * scan result goes to that launcher's registered callback.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class ScanQrClickHandler(val fragment: WalletEvmSendFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.launcherResult.launch(
            Intent(
                fragment.requireActivity(),
                ScanQrActivity::class.java
            )
        )
    }
}
