/*
 * Gives the view-model factory of the activity hosting an EvmWalletNftDetailSendFragment, as a
 * no-argument function for lazy view-model creation.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class EvmNftDetailSendViewModelFactoryLambda(private val fragment: EvmWalletNftDetailSendFragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached, so this must only be invoked
        // after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
