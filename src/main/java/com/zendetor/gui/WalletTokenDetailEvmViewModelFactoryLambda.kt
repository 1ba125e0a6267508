/*
 * Gives the view-model factory of the activity hosting a WalletTokenDetailEvmFragment.
 * requireActivity throws unless the fragment is attached.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

class WalletTokenDetailEvmViewModelFactoryLambda(private val fragment: WalletTokenDetailEvmFragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
