/*
 * Click handler that starts a wallet connection to imToken through the add-wallet chooser.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.model.MobileWCWallet

class CopyImTokenClickListener(private val target: AddWalletChooseFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        target.connectWallet(MobileWCWallet.imToken)
    }
}
