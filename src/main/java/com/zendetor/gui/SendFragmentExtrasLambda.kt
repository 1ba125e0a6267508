/*
 * Supplies the hosting activity's default view-model creation extras, so WalletEvmSendFragment can
 * build activity-scoped view models.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class SendFragmentExtrasLambda(private val fragment: WalletEvmSendFragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
