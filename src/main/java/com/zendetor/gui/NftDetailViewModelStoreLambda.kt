/*
 * Returns the host activity's ViewModelStore, so view models are scoped to the activity;
 * requireActivity throws if the fragment is detached.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment

class NftDetailViewModelStoreLambda(private val fragment: SolWalletNftDetailFragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
