/*
 * Click handler that dismisses the given dialog, whatever view was tapped.
 */
package com.zendetor.gui

import android.view.View

class DismissClickListener(private val dialog: ChangeWalletNameFragment) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
