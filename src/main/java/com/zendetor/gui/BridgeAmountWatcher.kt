/*
 * Reacts to edits of the bridge screen's source amount field. Each change checks the typed amount
 * against the source token's balance and shows its fiat value from the token's rate. It then
 * clears the approval prompt, the prepared EVM transaction and the destination amounts, because an
 * earlier quote no longer matches the new input. Nothing happens until the source token data with
 * its rate is set.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import java.math.BigDecimal

class BridgeAmountWatcher(private val activity: PNBridgeActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val tokenInfoJoinSplTokenRate = activity.getFromData().tokenInfoJoinSplTokenRates ?: return
        val binding = activity.binding
        val amount = binding.etFromTokenAmount.getTextOrDefault("")
        // A lone dot is turned into "0.". setText fires this watcher again with "0.", which runs
        // the normal path, so this call returns early.
        if (amount == ".") {
            binding.etFromTokenAmount.setText("0.")
            binding.etFromTokenAmount.setSelection(binding.etFromTokenAmount.text.length)
            return
        }
        if (amount.isNotEmpty()) {
            // token balance in display units
            val maxInputAmount = AmountUtils.toScaledBigDecimal(
                tokenInfoJoinSplTokenRate.tokenInfo.amount,
                tokenInfoJoinSplTokenRate.tokenInfo.decimals
            )
            val inputAmount = BigDecimal(amount.toDouble().toString())
            if (inputAmount > maxInputAmount) {
                // INVISIBLE rather than GONE keeps the warning's space reserved, so the layout
                // does not shift as it toggles.
                binding.tvUIAmountError.visibility = View.VISIBLE
            } else {
                binding.tvUIAmountError.visibility = View.INVISIBLE
            }
            // A missing rate counts as zero, so the fiat value shows zero instead of failing.
            val inputAmountUsd = amount.toDouble() * (tokenInfoJoinSplTokenRate.rate ?: 0.0)
            binding.tvFromTokenUsd.text = AmountFormatter.formatDoubleSafely(
                inputAmountUsd,
                "≈" + ParticleNetwork.getFiatCoin().symbol,
                "",
                3
            )
        } else {
            binding.tvUIAmountError.visibility = View.INVISIBLE
            binding.tvFromTokenUsd.text = "≈" + ParticleNetwork.getFiatCoin().symbol + "0 "
        }
        activity.hideApprove()
        activity.evmTransaction = null
        val toData = activity.toData
        if (toData != null) {
            toData.uiAmount = ""
            toData.uiAmountUsd = ""
            activity.setToData(toData)
        }
    }
}
