/*
 * Click handler that opens ConnectedSiteActivity from the QR scan activity. The clicked view is
 * ignored, and the scan activity is not finished.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity

class ScanQrConnectedSiteLambda(private val activity: ScanQrActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(
            Intent(
                activity,
                ConnectedSiteActivity::class.java
            )
        )
    }
}
