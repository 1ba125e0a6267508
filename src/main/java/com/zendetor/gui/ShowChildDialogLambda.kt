/*
 * A click handler that shows a new ExportPrivateKeyFragment dialog through the given fragment's
 * child fragment manager.
 */
package com.zendetor.gui

import android.view.View

class ShowChildDialogLambda(private val fragment: ChangeWalletNameFragment2) : (View) -> Unit {
    override
        fun invoke(it: View) {
            ExportPrivateKeyFragment().show(fragment.childFragmentManager, "javaClass")
        }
}
