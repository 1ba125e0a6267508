// Stand-in for the JitPack library code-scanner: the scanner controller. No camera is reached:
// startPreview only marks the preview as running, and decoded text can be handed in with decode().
package com.budiyev.android.codescanner

import android.content.Context
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

enum class AutoFocusMode { SAFE, CONTINUOUS }

enum class ScanMode { SINGLE, CONTINUOUS, PREVIEW }

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

fun interface ErrorCallback {
    fun onError(thrown: Throwable)
}

class CodeScanner(private val context: Context, val scannerView: CodeScannerView) {
    var camera: Int = CAMERA_BACK
    var formats: List<BarcodeFormat> = ALL_FORMATS
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
    var scanMode: ScanMode = ScanMode.SINGLE
    var isAutoFocusEnabled: Boolean = true
    var isFlashEnabled: Boolean = false
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    var isPreviewActive: Boolean = false
        private set

    fun startPreview() {
        isPreviewActive = true
    }

    fun stopPreview() {
        isPreviewActive = false
    }

    fun releaseResources() {
        isPreviewActive = false
    }

    /** Hands a decoded text to decodeCallback as if the camera had read it. */
    fun decode(text: String) {
        if (!isPreviewActive) return
        if (scanMode == ScanMode.SINGLE) isPreviewActive = false
        decodeCallback?.onDecoded(Result(text, null, null, BarcodeFormat.QR_CODE))
    }

    companion object {
        const val CAMERA_BACK = -1
        const val CAMERA_FRONT = -2

        @JvmField
        val ALL_FORMATS: List<BarcodeFormat> = BarcodeFormat.values().toList()
    }
}
