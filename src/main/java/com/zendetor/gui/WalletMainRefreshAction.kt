/*
 * Callback that reloads the wallet shown by the main wallet fragment.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class WalletMainRefreshAction(private val fragment: WalletMainFragment) : () -> Unit {
    override fun invoke() {
        fragment.reloadWallet()
    }
}
