/*
 * Runs a full-screen camera scanner that reads one code at a time and turns the decoded text into
 * a returned address, a WalletConnect connection or an error toast. initView sets up the
 * CodeScanner and builds an overlay bitmap with a rounded see-through window and a frame image.
 * onResume asks for camera permission through ScanPermissionCallback, and onStop releases the
 * camera. Decoded text is moved to the UI thread before handleScannedText checks it against the
 * current chain in ParticleNetwork.chainInfo. Accepted addresses go back to the caller in the
 * "QR_SCAN_RESULT" extra with RESULT_OK.
 */
package com.zendetor.gui.ui.qr

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.text.TextUtils
import android.view.View
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.isTron
import com.zendetor.gui.AmountUtils
import com.zendetor.gui.OpenGalleryAction
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.ScanPermissionCallback
import com.zendetor.gui.ScanQrConnectedSiteLambda
import com.zendetor.gui.ScanQrSource
import com.zendetor.gui.ScannerBindingBase
import com.zendetor.gui.WalletAddressUtils
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.walletconnect.ParticleWalletConnect
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.LogUtils

class ScanQrActivity : BaseActivity<ScannerBindingBase>(R.layout.pn_activity_scan_qr) {
    lateinit var codeScanner: CodeScanner
    /**
     * Read and cleared only in handleScannedText: when it is true and the text is null or empty,
     * one error toast is shown and the flag resets.
     */
    var errorShown = false
    var source: ScanQrSource = ScanQrSource.NORMAL; // 该source区分标识是由哪类入口进入到当前页面的

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.translucent_all)
            .init()

        // 获取 source 参数
        intent.getSerializableExtra("from")?.let {
            // A missing "from" extra leaves the source as NORMAL, while an extra of another
            // Serializable type makes this cast throw.
            source = it as ScanQrSource
        }

        // 根据不同的 source 并且是evm链 而且 SDK支持WalletConnect
        if (source == ScanQrSource.HOME) {
            // Only the HOME entry shows the connected-site button and tips, and the tip text
            // depends on whether WalletConnect is usable.
            binding.btConnectedSite.isVisible = isWalletConnectAvailable()
            binding.tvTips.isVisible = true
            binding.tvTips.setText(
                if (isWalletConnectAvailable()) R.string.pn_qr_scan_tips else R.string.pn_qr_scan_address_tips
            )
        } else {
            binding.tvTips.isVisible = false
            binding.btConnectedSite.isVisible = false
        }

        val scannerView = binding.scannerView
        codeScanner = CodeScanner(this, scannerView)

        codeScanner.camera = CodeScanner.CAMERA_BACK
        codeScanner.formats = CodeScanner.ALL_FORMATS

        codeScanner.autoFocusMode = AutoFocusMode.SAFE
        // Single mode stops decoding after one result, so a rejected scan has to call startPreview
        // again, either in handleScannedText or by tapping the view.
        codeScanner.scanMode = ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true
        codeScanner.isFlashEnabled = false

        // The decode callback does not run on the main thread, so it hops to the UI thread before
        // handleScannedText touches views or finishes the activity.
        codeScanner.decodeCallback = DecodeCallback { result ->
            runOnUiThread {
                handleScannedText(result.text)
            }
        }

        // Scanner errors go to onScanError, which drops them.
        codeScanner.errorCallback = ErrorCallback { error ->
            onScanError(error)
        }

        // Tapping the preview restarts scanning after single mode has stopped it.
        scannerView.setOnClickListener {
            onRetryClicked(it)
        }

        // Load the background image
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        var backgroundBitmap = BitmapFactory.decodeResource(resources, R.drawable.pn_bg_qr)

        // Stretched to the exact screen pixel size, without keeping the aspect ratio.
        backgroundBitmap = backgroundBitmap.scale(screenWidth, screenHeight)
        val backgroundCanvas = Canvas(backgroundBitmap)

        val qrCodeBitmap = BitmapFactory.decodeResource(resources, R.drawable.pn_ic_qr_new)
        backgroundCanvas.drawBitmap(backgroundBitmap, 0f, 0f, null)

        // Calculate the top center position
        val rectSize = (250 * resources.displayMetrics.density).toInt()
        val left = (screenWidth - rectSize) / 2f
        val top = (screenHeight - rectSize) / 3f

        // Create a bitmap for the cut-out rectangle
        val rectBitmap =
            createBitmap(rectSize, rectSize)
        val rectCanvas = Canvas(rectBitmap)
        val rect = RectF(0f, 0f, rectSize.toFloat(), rectSize.toFloat())
        val paint = Paint().apply {
            isAntiAlias = true
        }

        // Draws an opaque rounded square with 18 dp corners; only its alpha matters to the DST_OUT
        // paint below.
        rectCanvas.drawRoundRect(
            rect,
            (18 * resources.displayMetrics.density).toInt().toFloat(),
            (18 * resources.displayMetrics.density).toInt().toFloat(),
            paint
        )

        // Cut the rectangle out of the background
        val clearPaint = Paint().apply {
            // DST_OUT keeps the destination only where the source is transparent, so drawing the
            // opaque square erases the background there and leaves a hole onto the camera view.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }

        val resultBitmap =
            createBitmap(backgroundBitmap.width, backgroundBitmap.height)
        val resultCanvas = Canvas(resultBitmap)
        resultCanvas.drawBitmap(backgroundBitmap, 0f, 0f, null)
        // Draw the cut-out rectangle
        resultCanvas.drawBitmap(rectBitmap, left, top, clearPaint)

        // Draw the scan frame over the cut-out area
        val frameWidth = (255 * resources.displayMetrics.density).toInt()
        val frameHeight = (255 * resources.displayMetrics.density).toInt()
        val leftQr = (backgroundBitmap.width - frameWidth) / 2f
        // Uses frameWidth for height too; this works only while the two sizes are equal.
        val topQr = (backgroundBitmap.height - frameWidth) / 3f
        val logoBitmap = qrCodeBitmap.scale(frameWidth, frameHeight)
        resultCanvas.drawBitmap(logoBitmap, leftQr, topQr, null)

        binding.ivQrBg.setImageBitmap(resultBitmap)
    }

    override fun setListeners() {
        binding.btClose.setOnClickListener {
            onCloseClicked(it)
        }
        binding.btScanPic.setSafeOnClickListener(OpenGalleryAction(this))
        binding.btConnectedSite.setSafeOnClickListener(ScanQrConnectedSiteLambda(this))
    }

    override fun onResume() {
        super.onResume()
        // Permission is requested on every resume, so the check also runs again after the user
        // comes back from another screen.
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .request(ScanPermissionCallback(this))
    }

    override fun onStop() {
        // Frees the camera before the base class stops.
        codeScanner.releaseResources()
        super.onStop()
    }

    /**
     * Checks in order for an EVM address on a non-Tron EVM chain, then a base58 address on Tron or
     * Solana, then a WalletConnect URI from the home entry. Any other non-empty text gets an error
     * toast and a restarted preview.
     */
    fun handleScannedText(text: String?) {
        if (text != null) {
            LogUtils.d("result:$text")

            // address qr
            val address =
                Regex("0x[0-9a-fA-F]{40}").find(text)?.value ?: text
            if (AmountUtils.isValidAddress(address) && ParticleNetwork.chainInfo.isEvmChain() &&
                !ParticleNetwork.chainInfo.isTron()
            ) {
                val resultIntent = Intent()
                resultIntent.putExtra("QR_SCAN_RESULT", address)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else if (address.matches(Regex("^[1-9A-HJ-NP-Za-km-z]{32,44}$")) &&
                (ParticleNetwork.chainInfo.isTron() || ParticleNetwork.chainInfo.isSolanaChain())
            ) {
                // sol qr
                val resultIntent = Intent()
                resultIntent.putExtra("QR_SCAN_RESULT", address)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else {
                // walletconnect qr
                if (isWalletConnectAvailable() &&
                    ParticleWalletConnect.isWCUri(text) && source == ScanQrSource.HOME
                ) {
                    // Connects with the full scanned text, not the extracted address.
                    ParticleWalletConnect.connect(text)
                    finish()
                } else if (text.isNotEmpty()) {
                    ToastyUtil.showError(getString(R.string.pn_qr_scan_error))
                    // Restarts the preview because single mode stopped it. Empty text gets neither
                    // a toast nor a restart here.
                    lifecycleScope.launch { codeScanner.startPreview() }
                }
            }
        }

        if (errorShown && TextUtils.isEmpty(text)) {
            errorShown = false
            ToastyUtil.showError(getString(R.string.pn_qr_scan_error))
        }
    }

    private fun onRetryClicked(view: View) {
        codeScanner.startPreview()
    }

    private fun onScanError(throwable: Throwable) =
        Unit
    // don't notify user about errors

    private fun onCloseClicked(view: View) {
        this.finish()
    }

    companion object {
        @JvmField
        var requestCode: Int = 0

        private fun isWalletConnectAvailable(): Boolean {
            // WalletConnect needs all three: a Particle wallet, an EVM chain and wallet support
            // for it.
            return WalletAddressUtils.isParticleWallet(ParticleWallet.wallet)
                    && ParticleNetwork.chainInfo.isEvmChain()
                    && ParticleWallet.isSupportWalletConnect()
        }
    }
}
