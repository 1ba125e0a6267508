package com.zendetor.gui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Dismisses the dialog once its bottom sheet has been slid to the hidden state.
 */
class BottomSheetHiddenCallback(
    private val dialogOwner: BaseBindingBottomSheetFragment<*>,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dismissal runs before the owner's hidden hook.
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            dialogOwner.dismiss()
            dialogOwner.dialogSlideStateHidden()
        }
    }

    /**
     * Slide offsets are ignored.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
