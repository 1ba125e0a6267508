/*
 * On click, asks the host fragment to connect a fixed wallet entry taken from MobileWCWallet.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.model.MobileWCWallet

class MetaMaskClickAction(private val host: AddWalletChooseFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        host.connectWallet(MobileWCWallet.metaMask)
    }
}
