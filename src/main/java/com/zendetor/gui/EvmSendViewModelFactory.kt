/*
 * Hands the EVM send fragment its host activity's default view-model factory, so view models are
 * created at activity scope.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class EvmSendViewModelFactory(
    private val fragment: WalletEvmSendFragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached when this is invoked.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
