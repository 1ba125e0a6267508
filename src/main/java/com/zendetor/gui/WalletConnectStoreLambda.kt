/*
 * Supplies the hosting activity's ViewModelStore, so view models obtained through it are shared at
 * activity scope rather than per fragment.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment

private class WalletConnectStoreLambda(
    private val fragment: WalletConnectTabFragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
