/*
 * A click handler that dismisses the given WalletConnectTabFragment whenever the view it is
 * attached to is clicked.
 */
package com.zendetor.gui

import android.view.View

import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment

class DismissSheetLambda(private val fragment: WalletConnectTabFragment) : (View) -> Unit {
    override
        fun invoke(view: View) {
        fragment.dismiss()
        
    }

}
