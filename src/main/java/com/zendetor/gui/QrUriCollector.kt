/*
 * Collects string values and hands each one to the fragment to render as a QR code.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment

class QrUriCollector(private val fragment: WalletConnectTabFragment) : suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        fragment.generateQrCode(value)
    }
}
