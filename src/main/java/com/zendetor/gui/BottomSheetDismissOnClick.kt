/*
 * Click handler that closes the transaction-submitted sheet, even after its state was saved.
 */
package com.zendetor.gui

import android.view.View

class BottomSheetDismissOnClick(val sheet: TransactionSubmittedDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        sheet.dismissAllowingStateLoss()
    }
}
