/*
 * On click, launches ScanQrActivity through the confirm screen's activity result launcher, so the
 * scan result comes back to that launcher's callback.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.ui.qr.ScanQrActivity

class ScanQrClickListener(private val activity: BatchSendConfirmActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.launcherResult.launch(
            Intent(activity, ScanQrActivity::class.java)
        )
    }
}
