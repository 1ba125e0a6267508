/*
 * Returns the host activity's default creation extras for building ViewModels; requireActivity
 * throws if the fragment is detached.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class WalletMainCreationExtrasProvider(
    private val fragment: WalletMainFragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
