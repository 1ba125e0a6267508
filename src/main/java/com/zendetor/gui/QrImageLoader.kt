/*
 * Builds a QR bitmap for the content off the main thread, then hands it to Coil to draw into the
 * receive screen's QR view. Any failure is printed and the view is left as it was.
 */
package com.zendetor.gui

import android.graphics.Bitmap
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WalletReceiveFragment.loadQrImage(
    content: String
) {
    try {
        val qrCodeBmp: Bitmap = withContext(Dispatchers.Default) {
            QrCodeGenerator(content).generate()
        }
        binding.ivQr.let { imageView ->
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(qrCodeBmp)
                    .target(imageView)
                    .build()
            )
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
