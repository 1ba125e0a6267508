/*
 * Supplies the hosting activity's default CreationExtras when the NFT detail fragment creates its
 * view model; requireActivity throws if the fragment is detached.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment

class NftDetailExtrasProvider(private val fragment: EvmWalletNftDetailFragment) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
