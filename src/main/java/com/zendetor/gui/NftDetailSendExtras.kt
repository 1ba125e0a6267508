/*
 * Provides the host activity's default view-model creation extras for the Solana NFT send
 * fragment, and fails if the fragment is not attached.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

class NftDetailSendExtras(private val fragment: SolWalletNftDetailSendFragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
