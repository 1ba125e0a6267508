/*
 * Click listener that dismisses the given sheet, allowing state loss.
 */
package com.zendetor.gui

import android.view.View

class DismissSheetClickListener3(private val sheet: SwapChoiceDialogFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        sheet.dismissAllowingStateLoss()
    }
}
