/*
 * Supplies the host activity's ViewModelStore, so view models obtained through it are shared with
 * that activity and its other fragments.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment

class NftDetailViewModelStore(private val fragment: EvmWalletNftDetailFragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
