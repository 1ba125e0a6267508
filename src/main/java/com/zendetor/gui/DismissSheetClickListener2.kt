/*
 * Click handler that dismisses the swap tips dialog, even after its state is saved.
 */
package com.zendetor.gui

import android.view.View

class DismissSheetClickListener2(private val dialog: SwapTipsDialogFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog.dismissAllowingStateLoss()
    }
}
