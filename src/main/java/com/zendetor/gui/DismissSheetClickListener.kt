package com.zendetor.gui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The cast requires ChangeWalletNameFragment to be a BottomSheetDialogFragment, otherwise
 * ClassCastException.
 */
class DismissSheetClickListener(private val sheetFragment: ChangeWalletNameFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        (sheetFragment as BottomSheetDialogFragment).dismiss()
    }
}
