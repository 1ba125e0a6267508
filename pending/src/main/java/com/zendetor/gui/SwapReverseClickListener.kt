/*
 * Click handler that swaps the swap screen's from and to tokens, then refreshes the token views,
 * the from display and the quote, and clears both amount fields.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.swap.SwapActivity

class SwapReverseClickListener(private val activity: SwapActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        // Reversing needs both sides, so if either token is null the click does nothing.
        if (activity.swapViewModel.value?.fromToken == null || activity.swapViewModel.value?.toToken == null) {
            return
        }

        // The from token is held in a temporary because the next assignment overwrites it.
        val temp = activity.swapViewModel.value?.fromToken!!
        activity.swapViewModel.value!!.fromToken =
            activity.swapViewModel.value!!.toToken
        activity.swapViewModel.value!!.toToken = temp

        activity.updateTokenViews()
        activity.updateFromTokenDisplay()
        activity.refreshQuote()
        activity.binding.inputAmount.setText("")
        activity.resetAmounts()
        activity.binding.outputAmount.setText("")
    }
}
