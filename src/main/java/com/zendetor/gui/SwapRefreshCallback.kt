/*
 * Ignores the received Double and has the swap screen recompute its fiat amount.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

class SwapRefreshCallback(private val activity:SwapActivity): (Double) -> Unit {
    override fun invoke(it: Double) {
        activity.updateFiatAmount()
    }
}
