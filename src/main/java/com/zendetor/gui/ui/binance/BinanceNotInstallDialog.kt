/*
 * Bottom sheet built from the pn_fragment_binance_not_install layout with a ButtonPairBinding,
 * whose install and cancel buttons each pass their click to a separate handler object.
 */
package com.zendetor.gui.ui.binance

import androidx.annotation.Keep
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.BaseBindingBottomSheetFragment
import com.zendetor.gui.BinanceDownloadLambda
import com.zendetor.gui.BinanceNotInstallDismissLambda
import com.zendetor.gui.ButtonPairBinding
import com.zendetor.gui.R

@Keep
class BinanceNotInstallDialog : BaseBindingBottomSheetFragment<ButtonPairBinding>(R.layout.pn_fragment_binance_not_install) {

    /**
     * Both handlers are built with this fragment as their only argument, so they can act on the
     * sheet that owns the buttons.
     */
    override fun setListeners() {
        binding.installButton.setSafeOnClickListener(BinanceDownloadLambda(this))
        binding.cancelButton.setSafeOnClickListener(BinanceNotInstallDismissLambda(this))
    }
}
