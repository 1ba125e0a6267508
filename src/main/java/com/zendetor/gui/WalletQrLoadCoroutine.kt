/*
 * Builds a QR bitmap for an address and shows it in the fragment's image view.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectQRFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WalletQrLoadCoroutine(
    private val address: String,
    private val fragment: WalletConnectQRFragment
) {
    suspend fun loadQr() {
        try {
            // Generation runs off the caller's thread; any Throwable is only printed and leaves
            // the image unchanged.
            val qrCodeBitmap =
                withContext(Dispatchers.Default) { QrCodeGenerator(address).generate() }
            fragment.binding.qrImage.setImageBitmap(qrCodeBitmap)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
