/*
 * Builds a QR bitmap from the text on the Default dispatcher and shows it in the fragment's image
 * view.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.ConvertUtils

class LoadQrCodeBitmap(private val qrText: String, private val fragment: WalletConnectTabFragment) {
    suspend fun load() {
        try {
            val bitmap = withContext(Dispatchers.Default) {
                val qrCodeGenerator = QrCodeGenerator(qrText)
                qrCodeGenerator.generate()
            }
            fragment.binding.qrCodeImage.setImageBitmap(bitmap)
        } catch (e: Throwable) {
            e.printStackTrace()
        }finally {
            fragment.binding.loadingView.setVisibility(View.GONE)
            val strokeWidth = ConvertUtils.dp2px(1f)
            fragment.binding.qrCard.setStrokeWidth(strokeWidth)
        }
    }

}
