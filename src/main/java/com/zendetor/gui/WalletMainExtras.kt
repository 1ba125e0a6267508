/*
 * Returns the main wallet activity's default view-model creation extras each time it is invoked.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.wallet.WalletMainActivity

class WalletMainExtras(private val activity: WalletMainActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
