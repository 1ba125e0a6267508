/*
 * Click handler that runs only when the fragment has a gas result: it puts gas parameters on the
 * send view model, then opens the gas fee dialog as a child of the fragment. Parameters already
 * held by the fragment are reused; otherwise new ones are built from its gas limit, exchange rate
 * and fee mode.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.viewmodel.EvmGasParams

class SendGasButtonHandler(private val fragment: EvmWalletNftDetailSendFragment) : (View) -> Unit {

    override operator fun invoke(view: View) {
        val evmGasResult = fragment.evmGasResult
        if (evmGasResult != null) {
            if (fragment.evmGasParams != null) {
                fragment.sendViewModel.value.gasParams = fragment.evmGasParams
            } else {
                // A fee mode of none is passed on as standard; any other mode is kept as it is.
                val evmGasParams = EvmGasParams(
                    evmGasResult,
                    fragment.gasLimit,
                    fragment.exchangeRate,
                    if (fragment.gasFeeMode === GasFeeMode.none) GasFeeMode.standard else fragment.gasFeeMode,
                    null,
                    3
                )
                fragment.sendViewModel.value.gasParams = evmGasParams
            }
            GasFeeDialogFragment().show(fragment.childFragmentManager, "")
        }
    }
}
