/*
 * Supplies the activity's default CreationExtras, the extra data a view-model factory receives
 * when it creates view models for EvmWalletNftDetailSendActivity.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendActivity

private class ActivityCreationExtrasLambda(private val activity: EvmWalletNftDetailSendActivity) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
