/*
 * Returns the hosting activity's ViewModelStore, so WalletTokensFragment shares view models with
 * its activity.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment

class WalletTokensViewModelStoreLambda(private val fragment: WalletTokensFragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
