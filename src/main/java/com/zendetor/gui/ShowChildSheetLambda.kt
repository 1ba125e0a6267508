/*
 * Click handler that shows a new AddWalletChooseFragment through the add-wallet sheet's child
 * fragment manager; it ignores the clicked view.
 */
package com.zendetor.gui

import android.view.View

internal class ShowChildSheetLambda(
    private val sheet: AddWalletFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        sheet.childFragmentManager.let {
            AddWalletChooseFragment()
                .show(
                    it,
                    "javaClass"
                )
        }
    }

}
