package com.zendetor.gui

import android.view.View
import com.zendetor.base.model.MobileWCWallet
import kotlin.jvm.functions.Function1

class RainbowWalletClick(val host: AddWalletChooseFragment) : Function1<View, Unit> {
    /**
     * The clicked view is ignored; the wallet is always rainbow.
     */
    override fun invoke(view: View) {
        host.connectWallet(MobileWCWallet.rainbow)
    }
}
