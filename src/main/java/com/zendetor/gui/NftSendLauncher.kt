/*
 * Opens EvmWalletNftDetailSendActivity from the NFT detail fragment's activity, passing the view
 * model's NFT detail parameters as an intent extra.
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendActivity

class NftSendLauncher(private val fragment: EvmWalletNftDetailFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.let {
            val context = it.requireActivity()
            val intent = Intent(it.requireActivity(), EvmWalletNftDetailSendActivity::class.java)
            // The extra key is RouterPath.NftDetails.toString(), so the send activity must read
            // the parameters under that same string.
            intent.putExtra(RouterPath.NftDetails.toString(), fragment.nftDetailViewModel.nftDetailParams)
            context.startActivity(intent)
        }
    }
}
