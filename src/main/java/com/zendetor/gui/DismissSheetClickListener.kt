/*
 * A click handler that dismisses the wallet-name sheet fragment, whichever view was clicked.
 */
package com.zendetor.gui

import android.view.View

class DismissSheetClickListener(private val sheetFragment: ChangeWalletNameFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        sheetFragment.dismiss()
    }
}
