/*
 * Clears the wallet view model's loading flag, then reattaches the currency listener's adapter to
 * its recycler view.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment

class TokensLoadedCallback(
    private val fragment: WalletTokensFragment
) : (String) -> Unit {
    /**
     * The string argument is not used.
     */
    override fun invoke(p: String) {
        (fragment.walletViewModelLazy.value).loadingStatus.value = false

        fragment.currencyListener?.apply {
            recyclerView.adapter = adapter
        }
    }
}
