/*
 * Runs the swap screen's setup through SwapActivity.initSwap on the given activity.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

suspend fun swapInit(
    uiDelegate: SwapActivity,
) {
    SwapActivity.initSwap(uiDelegate)
}
