/*
 * Handles a swap-button click. It ignores the click once a swap is submitted and shows an error in
 * fusion mode. Otherwise it prepares the swap, locks the inputs, marks the swap submitted, starts
 * it and refreshes the shown state.
 */
package com.zendetor.gui

import android.view.View

import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil

class SwapClickListener2 (private val activity: SwapActivity) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        if (activity.viewModelLazy.value!!.swapSubmitted) {
            return
        }
        if (activity.isFusionMode) {
            ToastyUtil.showError(activity.getString(R.string.pn_fusion_tips))
        } else {
            activity.prepareSwap()
            activity.lockSwapInputs()
            // The flag is set before startSwap so that any later click returns at the check above.
            activity.viewModelLazy.value!!.swapSubmitted = true
            activity.startSwap()
            activity.refreshSwapState()
            (activity.binding as ActivitySwapBinding).statusText.text = "-"
        }
    }
}
