/*
 * Starts the QR scan screen for a result, so the scanned value returns to the callback registered
 * with launcherResult; requireActivity throws if the fragment is detached.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import com.zendetor.gui.ui.qr.ScanQrActivity

/**
 * Opens [ScanQrActivity] through the fragment's result launcher.
 */
class SolNftSendScanClickListener(
    private val fragment: SolWalletNftDetailSendFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(
            fragment.requireActivity(),
            ScanQrActivity::class.java,
        )
        fragment.launcherResult.launch(intent)
    }
}
