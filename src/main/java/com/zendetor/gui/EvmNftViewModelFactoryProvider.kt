/*
 * Returns the default ViewModel factory of the activity that hosts the given NFT detail fragment;
 * requireActivity throws if the fragment is unattached.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment

class EvmNftViewModelFactoryProvider(val fragment: EvmWalletNftDetailFragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
