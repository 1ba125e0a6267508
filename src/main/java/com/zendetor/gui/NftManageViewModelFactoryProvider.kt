/*
 * Each call returns the NFT manage activity's default ViewModelProvider.Factory, for code that
 * expects a function producing a factory.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider

import com.zendetor.gui.ui.nft_detail.WalletNftManageActivity

class NftManageViewModelFactoryProvider(
    private val activity: WalletNftManageActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
