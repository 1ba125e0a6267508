/*
 * Fills the send form's amount field with the selected token's whole balance. It does nothing if
 * no token info is set or the balance is zero.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

class SolSendMaxClick(val fragment: WalletSolSendFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        val info = fragment.tokenInfo
        if (info == null) {
            return
        }

        // Any exception from reading the amount, casting the binding or formatting is caught below
        // and only printed, so the field stays as it was.
        try {
            if (info.tokenInfo.amount.toLong() == 0L) {
                return
            }

            val binding = fragment.binding as WalletSolSendBinding
            binding.run {
                // fill in the whole balance without grouping separators
                val inputBalance = AmountFormatter.formatTokenAmount(
                    info.tokenInfo.amount,
                    info.tokenInfo.decimals,
                    "",
                    "",
                    9
                ).replace(",", "")

                etAmount.setText(inputBalance)
                // Puts the cursor after the filled text.
                etAmount.setSelection(etAmount.getText().length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
