/*
 * Updates the fiat estimate beside the Solana send amount field on each edit. afterTextChanged
 * scales the typed amount to the token's smallest units and passes it to AmountFormatter with the
 * token rate and an approximate fiat-symbol prefix. Empty or zero input clears the estimate, and
 * nothing happens while tokenRates is null.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import java.math.BigDecimal
import kotlin.math.pow

internal class SendAmountTextWatcher(val fragment: WalletSolSendFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val item = fragment.tokenRates ?: return
        val binding = fragment.binding
        val text = binding.etSendAmount.text.toString().trim()

        if (TextUtils.isEmpty(text)) {
            binding.tvFiatSymbol.text = ""
        } else {
            // A lone dot becomes "0." with the cursor at the end; setText fires this watcher
            // again, where "0." parses as 0.0 and clears the estimate.
            if (text == ".") {
                binding.etSendAmount.setText("0.")
                binding.etSendAmount.setSelection(binding.etSendAmount.text.length)
                return
            }

            // Text that does not parse as a number falls back to 0.0 and is treated like zero.
            val amount = text.toDoubleOrNull() ?: 0.0
            if (amount == 0.0) {
                binding.tvFiatSymbol.text = ""
            } else {
                // Example: 1.5 typed for a token with 9 decimals gives 10^9 × 1.5 = 1500000000 raw
                // units.
                val unitScale = BigDecimal.valueOf(
                    10.0.pow(item.tokenInfo.decimals)
                )

                val amountInDecimals =
                    unitScale.multiply(
                        BigDecimal.valueOf(
                            amount
                        )
                    )
                binding.tvFiatSymbol.text = AmountFormatter.formatRawAmount(
                    item.rate ?: 0.0, BigDecimal.valueOf(amountInDecimals.toDouble()).toBigInteger(),
                    item.tokenInfo.decimals,
                    "≈${ParticleNetwork.getFiatCoin().symbol}", ""
                )
            }
        }
    }
}
