/*
 * On click, asks AddWalletChooseFragment to connect the MobileWCWallet.trust entry.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.model.MobileWCWallet

internal class TrustWalletClickLambda(
    private val fragment: AddWalletChooseFragment
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        fragment.connectWallet(MobileWCWallet.trust)
    }
}
