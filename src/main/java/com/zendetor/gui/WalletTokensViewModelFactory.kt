/*
 * Gives the wallet tokens fragment its host activity's default view-model factory, so its view
 * models are created and shared at activity scope.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment

class WalletTokensViewModelFactory(
    private val fragment: WalletTokensFragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
