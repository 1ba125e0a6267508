/*
 * Handles a new set of gas parameters for the EVM send screen. It stores the chosen fee mode and
 * parameters on the fragment and refreshes the fee display. It then colours the wait-time label
 * and fills it from the maximum wait time of the tier that matches the mode.
 */
package com.zendetor.gui

import android.graphics.Color
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.viewmodel.EvmGasParams

class GasFeeLabelUpdater(
    private val fragment: WalletEvmSendFragment
) : (EvmGasParams) -> Unit {

    override fun invoke(p1: EvmGasParams) {
        fragment.gasFeeMode = p1.mode
        fragment.gasParams = p1

        fragment.updateFeeDisplay()
        var maxWaitTimeMs = when (fragment.gasFeeMode) {
            GasFeeMode.Medium -> {
                fragment.binding.tvWaitTime.setTextColor(Color.parseColor("#53A351"))
                fragment.gasParams?.gasResult?.medium?.maxWaitTime
            }

            GasFeeMode.High -> {
                fragment.binding.tvWaitTime.setTextColor(Color.parseColor("#53A351"))
                fragment.gasParams?.gasResult?.high?.maxWaitTime
            }

            GasFeeMode.Low -> {
                fragment.binding.tvWaitTime.setTextColor(Color.parseColor("#F55F0D"))
                fragment.gasParams?.gasResult?.low?.maxWaitTime
            }

            // Custom mode has no tier of its own, so it shows the high tier's wait time. Low is
            // the only mode drawn in the second colour.
            GasFeeMode.Custom -> {
                fragment.binding.tvWaitTime.setTextColor(Color.parseColor("#53A351"))
                fragment.gasParams?.gasResult?.high?.maxWaitTime
            }

            else -> {
                null
            }
        }

        // When no wait time is found, the label keeps its old text, though its colour may already
        // have changed. Worked examples: 90000 ms gives 90 s, shown as ">1min"; 45000 ms gives
        // "<45s".
        if (null != maxWaitTimeMs) {
            var seconds = maxWaitTimeMs.toInt() / 1000
            fragment.binding.tvWaitTime.text = if (seconds >= 60) {
                ">${(seconds / 60)}min"
            } else {
                "<${seconds}s"
            }
        }
    }
}
