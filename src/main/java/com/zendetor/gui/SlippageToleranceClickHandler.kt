/*
 * Opens the slippage tolerance info sheet on the swap screen each time it is invoked, whichever
 * view was clicked.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.swap.SwapActivity

/**
 * Click handler that shows the slippage tolerance info sheet.
 */
class SlippageToleranceClickHandler(
    val activity: SwapActivity,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        SheetDialogHelper.showInfoSheet(
            activity.supportFragmentManager,
            activity.getString(R.string.pn_slippage_tolerance_title),
            activity.getString(R.string.pn_slippage_tolerance_content)
        )
    }
}
