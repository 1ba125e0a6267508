/*
 * Opens an explorer or NFT asset page for the NFT shown in the EVM detail fragment, choosing the
 * URL form from the current chain and loading it through BrowserUtils.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.isTron
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import network.particle.chains.ChainInfo

internal class NftExplorerClickListener(private val nftDetailFragment: EvmWalletNftDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = nftDetailFragment.requireActivity()
        val tokenAddress = nftDetailFragment.nftDetailParams.mint
        // The assertion throws when tokenId is null on every chain, even though the Solana and
        // Tron URLs do not use it.
        val tokenId = nftDetailFragment.nftDetailParams.tokenId!!
        val blockExplorerUrl = ParticleNetwork.getChainInfo().blockExplorerUrl
        // Non-mainnet Solana chains get a cluster query: the Solana testnet ID gives
        // ?cluster=testnet, and any other non-mainnet Solana ID gives ?cluster=devnet. BNB Chain,
        // Ethereum and Polygon use a fixed external host instead of the chain's explorer, and the
        // last two insert the chain name.
        BrowserUtils.loadURI(
            activity,
            Uri.parse(
                if (ParticleNetwork.getChainInfo().isSolanaChain) "$blockExplorerUrl/token/$tokenAddress" + (
                    if (ParticleNetwork.getChainId() == ChainInfo.solana.id) "" else "?cluster=" + (
                        if (ParticleNetwork.getChainId() == ChainInfo.solanaTestnet.id) "testnet" else "devnet"
                        )
                    ) else if (ParticleNetwork.getChainInfo().isTron) {
                    "$blockExplorerUrl/#/token20/$tokenAddress"
                } else if (ParticleNetwork.getChainInfo() == ChainInfo.BNBChain) {
                    "https://nft.footprint.network/nft/asset/BNB%20Chain/$tokenAddress/$tokenId"
                } else if (ParticleNetwork.getChainInfo() == ChainInfo.ethereum || ParticleNetwork.getChainInfo() == ChainInfo.polygon) {
                    "https://nft.footprint.network/nft/asset/${ParticleNetwork.getChainInfo().name}/$tokenAddress/$tokenId"
                } else {
                    "$blockExplorerUrl/token/$tokenAddress?a=$tokenId"
                }
            )
        )
    }
}
