/*
 * Handles a click on the NFT send screen by opening the QR scanner through the fragment's
 * launcherResult launcher, so the scan result goes back to that fragment's launcher callback.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.qr.ScanQrActivity

class EvmNftSendScanClickListener(private val fragment: EvmWalletNftDetailSendFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.launcherResult.launch(Intent(fragment.requireActivity(), ScanQrActivity::class.java))
    }
}
