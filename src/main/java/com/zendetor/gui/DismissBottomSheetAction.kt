/*
 * Returns a click handler that dismisses the given bottom sheet.
 */
package com.zendetor.gui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun DismissBottomSheetAction(sheet: BottomSheetDialogFragment) = {
    it: View ->
    sheet.dismiss()
}
