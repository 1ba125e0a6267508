/*
 * Works as a Boolean callback that opens the Solana NFT send screen from the fragment's activity,
 * carrying the view model's NFT detail parameters.
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendActivity

class NftDetailSendLauncher(
    val fragment : SolWalletNftDetailFragment)
    : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

        val intent =   Intent(fragment.requireActivity(),
            SolWalletNftDetailSendActivity::class.java)
        var bundle =  fragment.viewModel
        // The extra key is the string form of RouterPath.NftDetails, which the receiving screen
        // must read back.
        intent.putExtra(RouterPath.NftDetails.toString(),bundle.nftDetailParams)
        fragment.requireActivity().startActivity(intent)
    }
}
