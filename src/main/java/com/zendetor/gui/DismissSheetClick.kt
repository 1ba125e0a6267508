/*
 * Click handler that dismisses the add-wallet sheet it was created with.
 */
package com.zendetor.gui

import android.view.View

class DismissSheetClick(private val sheet: AddWalletFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.dismiss()
    }
}
