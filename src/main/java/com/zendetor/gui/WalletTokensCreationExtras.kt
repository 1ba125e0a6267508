/*
 * Supplies the wallet tokens fragment with its host activity's default creation extras, matching
 * view models created at activity scope.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment

class WalletTokensCreationExtras(
    private val fragment: WalletTokensFragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
