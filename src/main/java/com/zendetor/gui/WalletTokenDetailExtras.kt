/*
 * Gives the Solana token-detail fragment its host activity's view-model store, so its view models
 * are shared with the activity.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

class WalletTokenDetailExtras(private val fragment: WalletTokenDetailSolFragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
