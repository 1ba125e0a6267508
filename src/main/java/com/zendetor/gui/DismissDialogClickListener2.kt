/*
 * Click handler that dismisses the transaction-submitted dialog, even after its state is saved.
 */
package com.zendetor.gui

import android.view.View

class DismissDialogClickListener2(private val dialog: TransactionSubmittedDialog) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog.dismissAllowingStateLoss()
    }
}
