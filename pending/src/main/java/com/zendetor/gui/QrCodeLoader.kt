/*
 * Builds a QR bitmap for the wallet address, then hands it to Coil to draw into the receive
 * sheet's image view.
 */
package com.zendetor.gui

import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WalletReceiveBottomSheet.QrCodeLoader(walletAddress: String) {
    try {
        // Bitmap encoding is CPU work, so it runs on the Default dispatcher rather than the
        // caller's thread.
        val qrCodeBitmap = withContext(Dispatchers.Default) {
            QrCodeGenerator(walletAddress).generate()
        }
        val context = binding.ivQr.context
        val loader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(qrCodeBitmap)
            .target(binding.ivQr)
            .build()
        loader.enqueue(request)
    } catch (e: Throwable) {
        // Any failure, from encoding or request setup, is only logged, and the image view keeps
        // its previous content.
        e.printStackTrace()
    }
}
