package com.zendetor.gui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Dismisses the bottom sheet dialog when clicked.
 */
class DismissDialogClickListener(
    private val dialogOwner: AADeployFragment,
) : (View) -> Unit {
    /**
     * The owner must be a BottomSheetDialogFragment or the cast throws ClassCastException.
     */
    override fun invoke(view: View) {
        (dialogOwner as BottomSheetDialogFragment).dismiss()
    }
}
