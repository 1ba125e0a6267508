/*
 * Fills the send screen's amount field with the largest amount of the selected token the user can
 * send, when the max button is clicked. It reads the fragment's selected token, AA-mode flag and
 * fee estimate, and works out a raw integer amount. It formats that amount through AmountFormatter
 * and writes it into the amount EditText. For native tokens outside AA mode, the estimated fee is
 * first scaled to 18-decimal integer units and taken off the balance.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import java.math.BigDecimal
import java.math.BigInteger

class MaxAmountClickAction(private val fragment: WalletEvmSendFragment) :
    (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        val selectedTokenItem = fragment.selectedToken
        if (selectedTokenItem != null) {
            try {
                if (selectedTokenItem.tokenInfo.amount.toDouble() != 0.0) {
                    var sendAmount = selectedTokenItem.tokenInfo.amount
                    var sendAmountStr: String
                    // In AA mode the full balance is filled in with no fee deducted.
                    if (fragment.aaModeEnabled) {
                        sendAmountStr = AmountFormatter.formatTokenAmount(
                            sendAmount,
                            selectedTokenItem.tokenInfo.decimals,
                            "",
                            "",
                            9
                        )
                        // Grouping commas from the formatter are stripped so the field holds a
                        // plain number, and the cursor is then moved to the end of the text.
                        fragment.binding.etAmount.setText(sendAmountStr.replace(",", ""))
                        fragment.binding.etAmount.setSelection(
                            fragment.binding.etAmount.text.length
                        )
                    } else {
                        if (fragment.selectedToken!!.tokenInfo.isNative) {
                            val estimateResult = fragment.feeEstimate
                            // With no fee estimate yet, the whole balance is kept.
                            if (estimateResult != null) {
                                // The fee is multiplied by 10^18 through a Double, so a fee of
                                // 0.0021 becomes about 2100000000000000, which is subtracted from
                                // the raw balance. The EIP-1559 branch uses normalFee and the
                                // other branch uses maxFee.
                                sendAmount = if (ParticleNetwork.getChainInfo().isEIP1559Supported) {
                                    selectedTokenItem.tokenInfo.amount.subtract(
                                        BigDecimal.valueOf(
                                            estimateResult.normalFee * Math.pow(
                                                10.0,
                                                18.0
                                            )
                                        ).toBigInteger()
                                    )
                                } else {
                                    selectedTokenItem.tokenInfo.amount.subtract(
                                        BigDecimal.valueOf(
                                            estimateResult.maxFee * Math.pow(
                                                10.0,
                                                18.0
                                            )
                                        ).toBigInteger()
                                    )
                                }
                            }
                            // A fee at or above the balance gives zero or less, so the amount is
                            // clamped to zero rather than shown negative.
                            if (sendAmount <= BigInteger.ZERO) {
                                sendAmount = BigInteger.valueOf(0)
                            }
                            sendAmountStr = AmountFormatter.formatTokenAmount(
                                sendAmount,
                                selectedTokenItem.tokenInfo.decimals,
                                "",
                                "",
                                9
                            )
                            fragment.binding.etAmount.setText(sendAmountStr.replace(",", ""))
                            fragment.binding.etAmount.setSelection(
                                fragment.binding.etAmount.text.length
                            )
                        } else {
                            // Non-native tokens are filled with the full balance, with no fee
                            // deducted.
                            sendAmountStr = AmountFormatter.formatTokenAmount(
                                sendAmount,
                                selectedTokenItem.tokenInfo.decimals,
                                "",
                                "",
                                9
                            )
                            fragment.binding.etAmount.setText(sendAmountStr.replace(",", ""))
                            fragment.binding.etAmount.setSelection(
                                fragment.binding.etAmount.text.length
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in parsing, arithmetic or formatting is only logged, and the field
                // keeps its previous text.
                e.printStackTrace()
            }
        }
    }
}
