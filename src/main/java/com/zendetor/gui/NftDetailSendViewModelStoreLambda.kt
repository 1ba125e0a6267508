/*
 * Hands EvmWalletNftDetailSendFragment its activity's ViewModelStore, so view models obtained
 * through it share the activity's lifetime.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class NftDetailSendViewModelStoreLambda(private val fragment: EvmWalletNftDetailSendFragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
