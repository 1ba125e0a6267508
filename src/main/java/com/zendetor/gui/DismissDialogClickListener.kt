package com.zendetor.gui

import android.view.View

/**
 * Dismisses the bottom sheet dialog when clicked.
 */
class DismissDialogClickListener(
    private val dialogOwner: AADeployFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialogOwner.dismiss()
    }
}
