/*
 * Refreshes the swap screen's rate for the primary quote token, storing the fetched amount and
 * writing a formatted rate into rateText; it does nothing without a primary quote.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity
import java.math.BigInteger

suspend fun SwapActivity.updateRate() = kotlinx.coroutines.coroutineScope {
    val tokenAddress = viewModel.value.primaryQuote?.address ?: return@coroutineScope
    val amount = try {
        fetchTokenRates(viewModel.value.primaryQuote!!.address).tokenInfo.amount
    } catch (e: Exception) {
        // A failed fetch sets the amount to zero instead of ending the update.
        BigInteger.valueOf(0)
    }

    this@updateRate.amount = amount
    val data = fetchTokenRates(tokenAddress)
    val rate = TokenBalanceFormatter.formatTokenBalance(tokenAddress, data)
    binding.rateText.setText(rate)
}
