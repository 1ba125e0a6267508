/*
 * Gives the EVM send fragment its host activity's view-model store, so its view models are shared
 * with the activity.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class EvmSendViewModelStore(
    private val fragment: WalletEvmSendFragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
