/*
 * Responds to edits of the EVM send amount. It turns a lone decimal point into "0.", shows the
 * approximate fiat value, revalidates the address and refreshes the gas fee.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class AmountTextWatcher2(private val fragment: WalletEvmSendFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.binding.apply {
            val text = etSendAmount.text.toString().trim()
            if (".".equals(text)) {
                // setText triggers this watcher again with "0.", which parses as 0.0. That second
                // pass updates the fiat value and the gas fee.
                etSendAmount.setText("0.")
                etSendAmount.setSelection(etSendAmount.text.length)
            } else {
                if (text.isNotEmpty()) {
                    fragment.run {
                        // For example, an amount of 2.5 at a tokenRate of 1800 gives 4500, which
                        // is passed to formatAmount with the approximate sign and the fiat symbol.
                        val fiatValue = (text.toDoubleOrNull() ?: 0.0) * fragment.tokenRate
                        sendCoinUsd.text = AmountFormatter.formatDoubleSafely(fiatValue,
                            "\u2248${ParticleNetwork.getFiatCoin().symbol}",
                            "",
                            3
                        )
                        validateAddress()
                    }
                } else {
                    // An empty field shows a fiat value of zero and skips address validation.
                    sendCoinUsd.text = "${"\u2248" + ParticleNetwork.getFiatCoin().symbol}0 "
                }
                fragment.updateGasFee()
            }
        }
    }

}
