/*
 * Fills the swap amount field with the source token's queried amount and requests a new quote. It
 * stops quietly when there is no token or no info.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

class SwapAmountUpdater(
    private val host: SwapActivity
) {
    suspend fun run() {
        val fromToken = host.viewModel.fromToken ?: return
        val fromTokenRates = host.queryTokenInfo(fromToken.address) ?: return
        try {
            // A zero amount leaves the field and the quote as they are.
            if (fromTokenRates.tokenInfo.amount.toLong() != 0L) {
                host.binding.etAmount.let {
                    it.setText(
                        AmountFormatter.formatTokenAmount(
                            fromTokenRates.tokenInfo.amount,
                            fromTokenRates.tokenInfo.decimals,
                            "",
                            "",
                            9
                        ).replace(",", "")
                    )
                    it.setSelection(it.text.length)
                }
                // The quote is refreshed only after the new amount is in the field.
                host.refreshQuote()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
