/*
 * Decodes a QR code from an image picked in the gallery and passes its text, or null on any
 * failure, to the scan activity. The image is first measured, then decoded with power-of-two
 * downsampling, copied into a pixel array and read by ZXing with only QR codes allowed.
 */
package com.zendetor.gui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zendetor.gui.ui.qr.ScanQrActivity
import java.util.EnumMap
import com.blankj.utilcode.util.LogUtils

class GalleryResultCallback(private val activity: ScanQrActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Only the first selected item is used.
        val media = result!![0]
        val realPath = media.realPath
        LogUtils.d("path = $realPath")
        activity.errorShown = true
        val picturePath = realPath!!
        val qrResult: Result? = try {
            val bitmap: Bitmap? = try {
                val options = BitmapFactory.Options()
                // This bounds-only pass fills outHeight without allocating pixel memory.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(picturePath, options)
                // downsample until the height is at most 1000 px
                options.inSampleSize = 1
                // Worked example: a 4000 px tall image goes 1, 2, 4 and stops at 4, since 4000 / 4
                // = 1000 is not above 1000.
                while (options.outHeight / options.inSampleSize > 1000) {
                    options.inSampleSize = options.inSampleSize * 2
                }
                options.inJustDecodeBounds = false
                // The second pass decodes with the chosen sample size and can return null for a
                // file it cannot read.
                BitmapFactory.decodeFile(picturePath, options)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                null
            }
            if (bitmap == null) {
                null
            } else {
                val width = bitmap.width
                val height = bitmap.height
                val size = bitmap.width * bitmap.height
                val pixels = IntArray(size)
                for (i in 0 until size) {
                    // Index i maps to column i % width and row i / width, filling the array in
                    // row-major order as RGBLuminanceSource expects.
                    pixels[i] = bitmap.getPixel(i % bitmap.width, i / bitmap.width)
                }
                val source = RGBLuminanceSource(width, height, pixels)
                val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
                val reader = MultiFormatReader()
                val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
                hints[DecodeHintType.POSSIBLE_FORMATS] = mutableListOf(BarcodeFormat.QR_CODE)
                // When no QR code is found, decode throws, and the outer catch turns that into
                // null.
                reader.decode(binaryBitmap, hints)
            }
        } catch (e: Exception) {
            Log.e("DecodingError", "Decoding failed: " + e.localizedMessage)
            e.printStackTrace()
            null
        }
        activity.handleScannedText(qrResult?.text)
    }

    /**
     * Cancelling the picker does nothing.
     */
    override fun onCancel() = Unit
}
