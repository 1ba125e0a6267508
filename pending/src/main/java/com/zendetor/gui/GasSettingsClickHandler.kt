/*
 * When clicked, fills the fragment's gas view model with gas parameters and then opens a bottom
 * sheet; clicks that come before a gas result exists do nothing.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.viewmodel.EvmGasParams

class GasSettingsClickHandler(private val fragment: WalletEvmSendFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        val gasResult = fragment.gasResult ?: return
        // Parameters the fragment already holds win over building new ones from its gas limit,
        // fiat price and mode.
        if (fragment.gasParams != null) {
            fragment.gasViewModel.gasParams = fragment.gasParams
        } else {
            val gasLimit = fragment.customGasLimit
            val price = fragment.fiatPrice
            // A mode of none falls back to standard, so the built parameters never carry none.
            val mode =
                fragment.gasMode.takeIf { it != GasFeeMode.none }
                    ?: GasFeeMode.standard
            val params =
                EvmGasParams(gasResult,
                    gasLimit,
                    price,
                    mode)
            fragment.gasViewModel.gasParams = params
        }
        ViewModelBottomSheetFragment().show(fragment.childFragmentManager, "")
    }
}
