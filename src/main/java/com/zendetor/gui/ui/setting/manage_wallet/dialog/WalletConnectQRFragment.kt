/*
 * Shows a QR code for a string passed in through the fragment's arguments. The companion's show()
 * stores the string under DATA_KEY and shows the dialog. initView() reads the string back and
 * passes it to QrCodeGeneratorRoutine inside lifecycleScope, so that work is tied to this
 * fragment's lifecycle.
 */
package com.zendetor.gui.ui.setting.manage_wallet.dialog

import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.BaseBindingBottomSheetFragment
import com.zendetor.gui.QrCodeDialogBinding
import com.zendetor.gui.WalletQrLoadCoroutine
import com.zendetor.gui.R
import com.zendetor.gui.WalletAAModeViewModel
import kotlinx.coroutines.launch

@Keep
class WalletConnectQRFragment :
    BaseBindingBottomSheetFragment<QrCodeDialogBinding>(R.layout.pn_fragment_wallet_connect_qr) {

    val viewModel: WalletAAModeViewModel by activityViewModels()

    private fun generateQrCode(str: String) {
        lifecycleScope.launch {
            WalletQrLoadCoroutine(str, this@WalletConnectQRFragment).loadQr()
        }
    }

    override fun initView() {
        val qrUri = arguments?.getString(DATA_KEY)

        // The `!!` assumes DATA_KEY was set; show() always sets it, so any other way of creating
        // this fragment must supply it too.
        generateQrCode(qrUri!!)
    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener {
            dismiss()
        }
    }

    fun hide() {
        // Unlike the close button's dismiss(), this still works after the host's state has been
        // saved.
        dismissAllowingStateLoss()
    }

    @Keep
    companion object {
        val DATA_KEY = "data_key"
        fun show(fm: FragmentManager, qrStr: String): WalletConnectQRFragment {
            val fragment = WalletConnectQRFragment()
            val args = Bundle()
            args.putString(DATA_KEY, qrStr)
            fragment.arguments = args

            fragment.show(fm, "javaClass")
            return fragment
        }
    }
}
