/*
 * Builds a QR code bitmap from the URL string on the Default dispatcher and sets it on the
 * fragment's QR image. Any failure is only printed. Whether or not generation succeeds, the
 * finally block hides the loading view and gives the card a 1dp stroke, so the spinner never stays
 * up.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.ConvertUtils

class WalletConnectImageLoader(
    private val imageUrl: String,
    private val fragment: WalletConnectTabFragment
) {
    suspend fun load() {
        try {
            val bitmap = withContext(Dispatchers.Default) {
                // Generation runs on a background dispatcher; the image is set only after
                // withContext resumes back on the caller's context.
                return@withContext QrCodeGenerator(imageUrl).generate()
            }
            fragment.binding.qrCodeImage.setImageBitmap(
                bitmap
            )
        } catch (ex: Throwable) {
            ex.printStackTrace()
        } finally {
            fragment.binding.loadingView.visibility =
                View.GONE
            fragment.binding.qrCard.strokeWidth =
                ConvertUtils.dp2px(1f)
        }
    }
}
