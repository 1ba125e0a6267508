/*
 * Returns the host activity's ViewModelStore so that ViewModels are shared across that activity;
 * requireActivity throws if the fragment is detached.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectSecondAdapterFragment

class WalletConnectViewModelStoreProvider(
    private val fragment: WalletConnectSecondAdapterFragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
