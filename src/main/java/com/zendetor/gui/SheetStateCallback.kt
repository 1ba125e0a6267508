/*
 * Watches the gas-setting dialog's bottom sheet. It logs each state change and dismisses the
 * dialog once the sheet is hidden.
 */
package com.zendetor.gui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils

internal class SheetStateCallback(
    private val behavior: BottomSheetBehavior<*>,
    private val dialog: GasSettingDialog
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, slideOffset: Float) {}

    override fun onStateChanged(view: View, newState: Int) {
        LogUtils.d("onStateChanged", "$newState ScreenHeight:${ScreenUtils.getScreenHeight()}height${view.height}")
        // The peek height is reset on every state change to nine tenths of the screen, dividing
        // first. A 2340 px screen gives 234 * 9 = 2106.
        behavior.peekHeight = ScreenUtils.getScreenHeight() / 10 * 9
        // State 5 is BottomSheetBehavior.STATE_HIDDEN.
        if (5 == newState) {
            dialog.dismiss()
        }
    }
}
