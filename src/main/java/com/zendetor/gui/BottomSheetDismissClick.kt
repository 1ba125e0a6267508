/*
 * Click handler that closes the swap tips sheet, even after its state was saved.
 */
package com.zendetor.gui

import android.view.View

class BottomSheetDismissClick(val sheet: SwapTipsDialogFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        sheet.dismissAllowingStateLoss()
    }
}
