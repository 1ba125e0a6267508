/*
 * Reacts to edits of the bridge source amount by checking the entry against the token balance,
 * showing its fiat value and clearing the destination quote. It reads and writes state on the
 * activity (fromData, toData, pendingTransaction, binding), so those must be set before the text
 * changes, and only afterTextChanged does any work.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.bridge.PNBridgeActivity

internal class BridgeAmountTextWatcher(private val activity: PNBridgeActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        // Until the source token info is loaded, every update below is skipped.
        val tokenInfo = activity.fromData.tokenInfoJoinSplTokenRates ?: return
        val binding = activity.binding
        val destView = binding.etFromTokenAmount
        val inputStr = destView.toStringOrDefault("")
        // A lone dot becomes "0."; setText re-enters this watcher, which then takes the numeric
        // branch, and the cursor is moved past the dot.
        if ("." == inputStr) {
            destView.setText("0.")
            destView.setSelection(destView.text.length)
        } else {
            if (inputStr.isNotEmpty()) {
                // Only the sign of the comparison is used: entering 2 against a balance of 1.5
                // gives 1 and shows the hint, while an equal amount hides it.
                val fromAmount =
                    inputStr.toDouble().toBigDecimal()
                        .compareTo(tokenInfo.tokenInfo.amount.toScaledDecimal(tokenInfo.tokenInfo.decimals))
                // Shown while the entered amount is above the token balance
                if (fromAmount > 0) {
                    binding.insufficientBalanceHint.visibility = View.VISIBLE
                } else {
                    binding.insufficientBalanceHint.visibility = View.INVISIBLE
                }
                val value = tokenInfo.rate ?: 0.0
                val d = inputStr.toDouble() * value
                binding.tvFromTokenValue.text =
                    AmountFormatter.formatDoubleSafely(
                        d,
                        "≈" + ParticleNetwork.getFiatCoin().symbol,
                        "",
                        3
                    )
            } else {
                binding.insufficientBalanceHint.visibility = View.INVISIBLE
                binding.tvFromTokenValue.text = "≈" + ParticleNetwork.getFiatCoin().symbol + "0" + " "
            }
            // Every edit, even clearing the field, drops the approve step, the pending transaction
            // and the destination amounts.
            activity.hideApproveButton()
            activity.pendingTransaction = null
            val toData = activity.toData
            if (toData != null) {
                toData.uiAmount = ""
                toData.uiAmountUsd = ""
                activity.updateToData(toData)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
