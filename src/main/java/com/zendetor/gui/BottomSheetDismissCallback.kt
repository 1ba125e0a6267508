/*
 * Bottom-sheet callback that dismisses the fragment and notifies it once the sheet is dragged or
 * set to the hidden state. Slide events are ignored.
 */
package com.zendetor.gui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetDismissCallback  constructor(private val fragment: BaseBindingBottomSheetFragment<*>):
    BottomSheetBehavior.BottomSheetCallback() {
    public override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            fragment.dismiss()
            // The hidden-state hook runs after dismiss has been requested.
            fragment.dialogSlideStateHidden()
        }
    }

    public override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
