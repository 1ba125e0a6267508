/*
 * Takes the first image picked in the media picker, decodes it scaled down to at most 1000 pixels
 * high, and asks ZXing to find a QR code in it. It then passes the decoded text, or null on any
 * failure, to ScanQrActivity.handleScannedText. errorShown is set before decoding starts, so it is
 * true whether or not a code is found.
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
import com.blankj.utilcode.util.LogUtils
import java.util.EnumMap

internal class QrImageResultListener(private val activity: ScanQrActivity) :
    OnResultCallbackListener<LocalMedia?> {
    override fun onResult(result: ArrayList<LocalMedia?>?) {
        // Only the first selected item is read, and any further selections are ignored.
        val media = result!![0]
        val path = media!!.realPath
        LogUtils.d("path = $path")
        activity.errorShown = true
        val picturePath: String = path!!
        var qrResult: Result? = null
        try {

            var bitmap: Bitmap? = null
            try {

                // Downsample large images until the height is at most 1000 pixels
                val options = BitmapFactory.Options()
                // The first pass reads only the dimensions into outHeight. inSampleSize then
                // doubles until the scaled height fits: a 3000-pixel-high image goes 1, 2, 4,
                // which gives 750.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(picturePath, options)
                options.inSampleSize = 1
                while (options.outHeight / options.inSampleSize > 1000) {
                    options.inSampleSize = options.inSampleSize * 2
                }
                options.inJustDecodeBounds = false
                bitmap = BitmapFactory.decodeFile(picturePath, options)

            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }

            if (bitmap != null) {
                val width = bitmap.width
                val height = bitmap.height
                val pixels = IntArray(width * height)
                // Index i maps to column i % width and row i / width, which fills the array row by
                // row as RGBLuminanceSource expects.
                for (i in pixels.indices) {
                    pixels[i] = bitmap.getPixel(i % bitmap.width, i / bitmap.width)
                }
                val source = RGBLuminanceSource(width, height, pixels)
                val binaryBitmap = BinaryBitmap(HybridBinarizer(source))

                val reader = MultiFormatReader()
                // These hints limit the reader to QR codes.
                val hints: MutableMap<DecodeHintType?, Any?> =
                    EnumMap(DecodeHintType::class.java)
                val supportedFormats: MutableList<BarcodeFormat?> =
                    ArrayList()
                supportedFormats.add(BarcodeFormat.QR_CODE)
                hints[DecodeHintType.POSSIBLE_FORMATS] = supportedFormats
                qrResult = reader.decode(binaryBitmap, hints)

            }
        } catch (e: Exception) {
            // decode throws when no QR code is found, so qrResult stays null in that case.
            Log.e("DecodingError", "Decoding failed: " + e.localizedMessage)
            e.printStackTrace()
        }

        activity.handleScannedText(qrResult?.text)
    }

    override fun onCancel() {}
}
