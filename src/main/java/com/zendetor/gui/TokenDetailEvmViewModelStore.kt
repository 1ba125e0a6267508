/*
 * Gives the EVM token detail fragment its host activity's view-model store, so view models are
 * shared with the activity and outlive the fragment.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

class TokenDetailEvmViewModelStore(
    private val fragment: WalletTokenDetailEvmFragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
