/*
 * Click handler that asks the host to connect the bitget MobileWCWallet entry.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.model.MobileWCWallet

class BitgetWalletClickListener(private val host: AddWalletChooseFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        host.connectWallet(MobileWCWallet.bitget)
    }
}
