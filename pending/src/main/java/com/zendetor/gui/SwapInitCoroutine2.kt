/*
 * Suspending entry point that only forwards to the activity's initSwap.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

suspend fun swapInit(activity: SwapActivity)  {
        activity.initSwap()
    }
