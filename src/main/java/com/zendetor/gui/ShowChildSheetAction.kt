/*
 * Click handler that shows a ChangeWalletNameFragment through the parent's child fragment manager,
 * under the literal tag javaClass.
 */
package com.zendetor.gui

import android.view.View

class ShowChildSheetAction(val parentFragment: ChangeWalletNameFragment2) : (View) -> Unit {
    override fun invoke(it: View) {
        ChangeWalletNameFragment().show(parentFragment.childFragmentManager, "javaClass")
    }
}
