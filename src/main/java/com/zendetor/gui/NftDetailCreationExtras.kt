/*
 * Supplies the activity's default ViewModel creation extras, read again on every call.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.nft_detail.WalletNftDetailActivity

class NftDetailCreationExtras(private val activity: WalletNftDetailActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
