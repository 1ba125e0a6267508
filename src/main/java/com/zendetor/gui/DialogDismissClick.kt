/*
 * Click handler that dismisses the gas setting dialog and ignores the clicked view.
 */
package com.zendetor.gui

import android.view.View

internal class DialogDismissClick(private val dialog: GasSettingDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }

}
