/*
 * Supplies the default ViewModel factory of the fragment's host activity, looked up on each call;
 * requireActivity throws if the fragment is detached.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

class DefaultFactoryGetter(private val walletTokenDetailSolFragment: WalletTokenDetailSolFragment): (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return this.walletTokenDetailSolFragment.requireActivity().defaultViewModelProviderFactory
    }
}
