/*
 * Always returns the same WalletTokensFragment it was built with, as a no-argument function.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment

class WalletTokensFragmentProviderLambda(private val fragment: WalletTokensFragment) :
    Function0<WalletTokensFragment> {
    override fun invoke(): WalletTokensFragment {
        return fragment
    }
}
