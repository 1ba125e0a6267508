/*
 * Only after a swap was submitted, a click clears the swap screen, lowers the submitted flag, then
 * redraws the views and reloads data.
 */
package com.zendetor.gui

import android.view.View

import com.zendetor.gui.ui.swap.SwapActivity

class SwapActivityClickLambda(private val activity: SwapActivity) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        if (activity.viewModel.swapSubmitted) {
            activity.reset()
            activity.viewModel.swapSubmitted = false
            activity.updateViews()
            activity.refreshData()
        }
    }
}
