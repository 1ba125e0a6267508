/*
 * Starts ScanQrActivity through the wallet main fragment's result launcher, marking the request
 * with ScanQrSource.HOME under the "from" extra. The scan result then returns to that launcher's
 * callback.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class ScanQrLaunchAction(private val fragment: WalletMainFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.launcherResult.launch(
            Intent(
                fragment.requireContext(),
                ScanQrActivity::class.java
            ).apply {
                putExtra("from", ScanQrSource.HOME)
            }
        )
    }
}
