/*
 * Tells the activity its swap job has completed whatever error, or null, arrives.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

class SwapErrorHandler(
    private val activity: SwapActivity,
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        activity.onSwapJobCompleted()
    }
}
