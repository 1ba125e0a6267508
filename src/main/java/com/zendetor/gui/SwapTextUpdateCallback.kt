/*
 * When a new slippage text arrives, shows it, restarts the countdown and fetches a new quote.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

class SwapTextUpdateCallback(private val activity: SwapActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.binding.tvSlippage.text = it
        activity.resetCountdown()
        activity.refreshQuote()
    }
}
