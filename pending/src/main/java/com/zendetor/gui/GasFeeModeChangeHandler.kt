/*
 * Recomputes and shows the gas fee when a fee mode is picked in the gas setting dialog. It reads
 * the gas limit, fiat rate and gas prices from the dialog and works out an expected fee and a
 * maximum fee, in the native coin and in fiat. It writes these and the wait time into the dialog's
 * views, fills the editable inputs and then marks the view model ready. Once the view model is
 * ready, picking customize only updates the mode icons, so values already in the inputs are kept.
 */
package com.zendetor.gui

import android.graphics.Color
import com.zendetor.api.infrastructure.net.data.resp.EvmGasInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import java.math.BigDecimal
import kotlin.math.pow

class GasFeeModeChangeHandler(private val gasFeeFragment: GasSettingDialog) :
    (GasFeeMode) -> Unit {
    override fun invoke(feeMode: GasFeeMode) {
        gasFeeFragment.updateModeIcons(feeMode)

        if (gasFeeFragment.gasSettingViewModel.isReady && feeMode == GasFeeMode.customize) {
            return
        }

        gasFeeFragment.gasFeeMode = feeMode
        val gasLimit = gasFeeFragment.evmGasParams.gasLimit
        val rate = gasFeeFragment.evmGasParams.rate

        var baseFee = gasFeeFragment.evmGasParams.gasResult.baseFee
        val feeGasInfo: EvmGasInfo = gasFeeFragment.getGasInfoForMode(feeMode)
        var maxPriorityFeePerGas: Double
        var maxFeePerGas: Double
        // Customize takes its prices and base fee from the params' own gas info, which must be
        // non-null here or the !! calls throw; other modes use the per-mode info and the result's
        // base fee.
        if (feeMode == GasFeeMode.customize) {
            maxPriorityFeePerGas = gasFeeFragment.evmGasParams.evmGasInfo?.maxPriorityFeePerGas?.toDouble()!!
            maxFeePerGas = gasFeeFragment.evmGasParams.evmGasInfo?.maxFeePerGas?.toDouble()!!
            baseFee = gasFeeFragment.evmGasParams.evmGasInfo?.baseFee!!
        } else {
            maxPriorityFeePerGas = feeGasInfo.maxPriorityFeePerGas.toDouble()
            maxFeePerGas = feeGasInfo.maxFeePerGas.toDouble()
        }
        var baseFee1: Double = baseFee!!.toDouble()
        // Without EIP-1559 the base fee is zeroed, so both fees reduce to the gas limit times the
        // mode's price.
        if (!ParticleNetwork.getChainInfo().isEIP1559Supported) {
            baseFee1 = 0.0
        }


        // Expected fee is gasLimit × (baseFee + priority fee) / 10^9; e.g. 21000 × (20 + 2) / 10^9
        // = 0.000462, and with rate 2000 the fiat value is 0.924.
        var feeSimple =
            gasLimit.toDouble() * (baseFee1 + maxPriorityFeePerGas) / 10.0.pow(9)
        var fiatFeeSimple = feeSimple * rate

        var feeSimpleStr = AmountFormatter.formatDoubleSafely(
            fiatFeeSimple,
            "≈${ParticleNetwork.getFiatCoin().symbol}",
            "",
            3
        )

        // The maximum fee uses maxFeePerGas in place of the priority fee, giving the upper bound
        // shown as Max Fee.
        var feeTotle =
            gasLimit.toDouble() * (baseFee1 + maxFeePerGas) / 10.0.pow(9)
        var fiatFeeTotle = feeTotle * rate

        var feeTotleStr = AmountFormatter.formatDoubleSafely(
            fiatFeeTotle,
            "≈${ParticleNetwork.getFiatCoin().symbol}",
            "",
            3
        )
        var networkFee =
            NetworkFee(feeSimple, feeSimpleStr, feeTotle, feeTotleStr)
        // This check uses the dialog's own flag, not the chain info used above; without support,
        // only the maximum fee is shown, as the main amount.
        if (gasFeeFragment.isEip1559Supported) {
            gasFeeFragment.binding.tvFee
                .setText(
                    AmountFormatter.formatDoubleSafely(
                        feeSimple,
                        "",
                        " ",
                        6
                    )
                )

            gasFeeFragment.binding.tvFeeSymbol
                .setText(ParticleNetwork.getChainInfo().nativeCurrency.symbol)

            gasFeeFragment.binding.tvMaxFee
                .setText(
                    "${
                        AmountFormatter.formatDoubleSafely(
                            feeTotle,
                            "Max Fee: ",
                            " ${ParticleNetwork.getChainInfo().nativeCurrency.symbol}",
                            6
                        )
                    }(${feeTotleStr})"
                )
        } else {
            gasFeeFragment.binding.tvFee
                .setText(
                    AmountFormatter.formatDoubleSafely(
                        feeTotle,
                        "",
                        " ${ParticleNetwork.getChainInfo().nativeCurrency.symbol}",
                        6
                    )
                )

            gasFeeFragment.binding.tvMaxFee.setText(feeTotleStr)
        }

        val feeGasInfo1 = gasFeeFragment.getGasInfoForMode(feeMode)
        // maxWaitTime is in milliseconds and zero leaves the previous text; e.g. 45000 shows
        // "<45s" and 150000 shows ">2 min", using whole minutes.
        feeGasInfo1.maxWaitTime.takeIf { it != 0 }?.let {
            val totalSeconds = it / 1000
            if (totalSeconds < 60) {
                gasFeeFragment.binding.tvWaitTime.setTextColor(Color.parseColor("#58C08F"))
                gasFeeFragment.binding.tvWaitTime.setText("<${totalSeconds}s")
            } else {
                gasFeeFragment.binding.tvWaitTime.setTextColor(Color.parseColor("#F55F0D"))
                gasFeeFragment.binding.tvWaitTime.setText(">${totalSeconds / 60} min")
            }
        }

        // The inputs are filled from the per-mode info even for customize, and isReady is set last
        // so later customize picks return early above.
        gasFeeFragment.apply {
            val gasLimit1 = evmGasParams.gasLimit
            val maxPriorityFeePerGas = feeGasInfo1.maxPriorityFeePerGas.toDouble()
            val maxFeePerGas = feeGasInfo1.maxFeePerGas.toDouble()

            binding.gasLimitInput.setText("$gasLimit1")
            binding.maxPriorityFeeInput.setText("$maxPriorityFeePerGas")
            // toPlainString keeps very large or small values out of scientific notation.
            binding.maxFeePerGasInput.setText(BigDecimal.valueOf(maxFeePerGas).toPlainString())
            gasSettingViewModel.isReady = true
        }


    }


}
