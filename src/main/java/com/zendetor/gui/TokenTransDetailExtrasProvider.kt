/*
 * Hands the activity's default view-model creation extras back as a zero-argument function, so
 * they are read only when the function is invoked.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity

class TokenTransDetailExtrasProvider  constructor(private val activity: WalletTokenTransDetailEvmActivity): Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
