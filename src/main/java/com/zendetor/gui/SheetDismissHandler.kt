package com.zendetor.gui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Closes the export sheet on click; the cast throws if the fragment is not a bottom sheet.
 */
class SheetDismissHandler(private val sheet: ExportPrivateKeyFragment) : (View) -> Unit {

    override operator fun invoke(click: View) {
        (sheet as BottomSheetDialogFragment).dismiss()
    }
}
