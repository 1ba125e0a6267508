/*
 * Copies each received gas params value into the dialog; null throws at the assertion.
 */
package com.zendetor.gui

import com.zendetor.gui.viewmodel.EvmGasParams

internal class EvmGasParamsUpdater(private val owner: GasSettingDialog) :
    Function1<EvmGasParams?, Unit> {
    override fun invoke(params: EvmGasParams?) {
        owner.evmGasParams = params!!
    }
}
