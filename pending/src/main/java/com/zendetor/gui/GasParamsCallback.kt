/*
 * Applies gas parameters chosen elsewhere to the EVM NFT send fragment: it stores the mode and
 * parameters, refreshes the fee display, then colors and fills the maxTime label from the wait
 * time of the matching fee tier.
 */
package com.zendetor.gui

import android.graphics.Color
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.viewmodel.EvmGasParams

internal class GasParamsCallback(private val evmSendFragment: EvmWalletNftDetailSendFragment) : (EvmGasParams) -> Unit {
    override fun invoke(gasParams: EvmGasParams) {
        evmSendFragment.run {
            gasFeeMode = gasParams.mode
            evmGasParams = gasParams
            updateGasFeeDisplay()
            // SLOW reads the low tier, NORMAL the medium tier, and both FAST and MAX the high
            // tier; only SLOW gets a different color.
            when (gasFeeMode) {
                GasFeeMode.SLOW -> {
                    binding.maxTime.setTextColor(Color.parseColor("#F55F0D"))
                    evmGasParams?.gasResult?.low
                        ?.maxWaitTime
                }

                GasFeeMode.NORMAL -> {
                    binding.maxTime.setTextColor(Color.parseColor("#53A351"))
                    evmGasParams?.gasResult?.medium
                        ?.maxWaitTime
                }

                GasFeeMode.FAST -> {
                    binding.maxTime.setTextColor(Color.parseColor("#53A351"))
                    evmGasParams?.gasResult?.high
                        ?.maxWaitTime
                }

                GasFeeMode.MAX -> {
                    binding.maxTime.setTextColor(Color.parseColor("#53A351"))
                    evmGasParams?.gasResult?.high
                        ?.maxWaitTime
                }

                else -> null
            }
                ?.let {
                    // The wait time is divided by 1000 and shown with integer division, so 90000
                    // gives ">1min" and 45000 gives "<45s"; a null time or an unmatched mode
                    // leaves the text unchanged.
                    val right = it.toInt() / 1000
                    val str = if (right >= 60) ">${right / 60}min" else "<${right}s"
                    binding.maxTime.text = str
                }
        }
    }
}
