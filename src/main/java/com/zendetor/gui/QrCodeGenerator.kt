/*
 * Encodes a string as a ZXing QR code and paints it into a bitmap in the theme's black and white
 * colors.
 */
package com.zendetor.gui

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.zendetor.base.ParticleNetwork
import network.particle.theme.R

class QrCodeGenerator(
    private val contents: String,
) {
    fun generate(): Bitmap {
        val format = BarcodeFormat.QR_CODE
        val qrParams = QrParams(
            ContextCompat.getColor(ParticleNetwork.context, R.color.pn_black),
            ContextCompat.getColor(ParticleNetwork.context, R.color.pn_white)
        )
        val writer = MultiFormatWriter()
        // UTF-8 keeps non-ASCII content intact, margin 0 removes the quiet-zone border, and level
        // Q lets about a quarter of the code be recovered if damaged.
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.MARGIN to 0,
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.Q
        )
        val width = 900
        val height = 900
        // The matrix is at least 900 by 900; its real dimensions are read back below.
        val result: BitMatrix = writer.encode(contents, format, width, height, hints)

        val w = result.width
        val h = result.height
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            val offset = y * w
            for (x in 0 until w) {
                // Row-major fill puts pixel (x, y) at y*w + x, so x=3, y=2 with w=900 gives index
                // 1803.
                pixels[offset + x] = if (result[x, y]) qrParams.contentColor else qrParams.backgroundColor
            }
        }

        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, w, 0, 0, w, h)
        }
    }

}
