/*
 * Supplies the EVM token detail fragment with its host activity's default creation extras,
 * matching the activity-scoped store and factory.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

class TokenDetailEvmCreationExtras(
    private val fragment: WalletTokenDetailEvmFragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
