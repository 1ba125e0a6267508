/*
 * Watches a bottom sheet's state, re-applies a tall peek height on every state change, and
 * dismisses the owning gas setting dialog once the sheet is hidden.
 */
package com.zendetor.gui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils

internal class BottomSheetStateCallback(
    private val behavior: BottomSheetBehavior<*>,
    private val dialog: GasSettingDialog
) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        LogUtils.d(
            "onStateChanged",
            newState.toString() + " ScreenHeight:" + ScreenUtils.getScreenHeight() + "height" + bottomSheet.height
        )
        // The integer division happens first, so a 2345 px screen gives 234 * 9 = 2106 px, about
        // nine tenths of the height.
        behavior.peekHeight =
            ScreenUtils.getScreenHeight() / 10 * 9
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            dialog.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
