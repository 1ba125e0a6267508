/*
 * Refreshes the held swap activity's state, passing null for the other three arguments.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

class SwapContinuation2(private val activity: SwapActivity) {
    suspend fun resume() = SwapActivity.refreshSwapState(activity, null, null, null)
}
