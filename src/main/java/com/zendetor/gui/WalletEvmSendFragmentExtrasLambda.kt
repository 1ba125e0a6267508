/*
 * Gives the default creation extras of the activity hosting a WalletEvmSendFragment.
 * requireActivity throws unless the fragment is attached.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class WalletEvmSendFragmentExtrasLambda(private val fragment: WalletEvmSendFragment) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
