/*
 * Click action that opens the block explorer account page for the shown NFT's mint.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment
import com.zendetor.gui.utils.QueryType
import network.particle.chains.ChainInfo

class NftExplorerClickAction(val solWalletNftDetailFragment: SolWalletNftDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The cluster suffix depends on the current chain id: ChainInfo.solana's id adds nothing,
        // solanaTestnet's id adds "?cluster=testnet", and any other id adds "?cluster=devnet".
        BrowserUtils.loadURI(solWalletNftDetailFragment.requireActivity(), Uri.parse(ChainInfo.solana.blockExplorerUrl + "/" + QueryType.Account.value + "/" + solWalletNftDetailFragment.nftDetailParams.mint + if (ParticleNetwork.getChainId() == ChainInfo.solana.id) "" else "?cluster=" + if (ParticleNetwork.getChainId() == ChainInfo.solanaTestnet.id) "testnet" else "devnet"))
    }
}
