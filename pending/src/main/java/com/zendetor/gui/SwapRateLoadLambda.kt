/*
 * Loads the swap screen's source-token balance into the activity and shows that token's chain
 * rates in the rate label. It returns early when no source token is selected.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity
import java.math.BigInteger

class SwapRateLoadLambda(private val activity: SwapActivity) {

    suspend operator fun invoke() {
        val fromToken = activity.viewModelLazy.value.fromToken ?: return

        // A failed balance fetch falls back to zero. The second fetch below has no catch, so a
        // failure there propagates to the caller.
        var tokenTotalBalance = try {
            SwapActivity.fetchTokenRates(activity.viewModelLazy.value.fromToken!!.address).tokenInfo.amount
        } catch (e: java.lang.Exception) {
            BigInteger.valueOf(0)
        }

        activity.balance = tokenTotalBalance

        val rateItems = SwapActivity.fetchTokenRates(fromToken.address)
        val rates = ChainRatesLoader.loadChainRates(fromToken.address, rateItems)

        activity.binding.tvRate.text = rates
    }
}
