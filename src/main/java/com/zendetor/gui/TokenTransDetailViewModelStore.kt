/*
 * Supplies the detail activity's own ViewModelStore, so view models created through it live as
 * long as that activity.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity

class TokenTransDetailViewModelStore(private val activity: WalletTokenTransDetailEvmActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
