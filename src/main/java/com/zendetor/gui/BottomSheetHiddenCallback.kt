package com.zendetor.gui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Dismisses the dialog once its bottom sheet has been slid to the hidden state.
 */
class BottomSheetHiddenCallback(
    private val dialogOwner: BaseBindingBottomSheetFragment<*>,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // The owner must also be a BottomSheetDialogFragment or the cast throws; dismissal runs
        // before the owner's hidden hook.
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            (dialogOwner as BottomSheetDialogFragment).dismiss()
            dialogOwner.dialogSlideStateHidden()
        }
    }

    /**
     * Slide offsets are ignored.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
