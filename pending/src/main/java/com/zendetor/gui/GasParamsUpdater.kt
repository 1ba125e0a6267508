/*
 * Refreshes the gas dialog's EVM gas parameters from newly arrived send data, keeping the dialog's
 * existing gas info and edit mode, then restarts its animation and rebinds the displayed values.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.viewmodel.EvmGasParams

class GasParamsUpdater(
    private val viewModel: GasSettingDialog
) : Function1<SendInitData, Unit> {
    override fun invoke(initData: SendInitData) {
        val gasFeeMode = viewModel.gasFeeMode
        // Only edit modes 0 and 3 with a preset fee mode accept the refreshed values; the
        // customize and none modes keep the current settings.
        if ((viewModel.evmGasParams.editMode == 0 || viewModel.evmGasParams.editMode == 3) && gasFeeMode != GasFeeMode.customize && gasFeeMode != GasFeeMode.none) {
            viewModel.evmGasParams =
                EvmGasParams(
                    initData.evmGasResult,
                    initData.gasLimit,
                    initData.rate,
                    gasFeeMode,
                    viewModel.evmGasParams.evmGasInfo,
                    viewModel.evmGasParams.editMode
                )
            viewModel.startAnimation()
            viewModel.bindGasParams()
        }
    }

}
