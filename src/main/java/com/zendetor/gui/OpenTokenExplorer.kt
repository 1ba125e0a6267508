/*
 * On click, closes the token options sheet and opens the token's page in the current chain's block
 * explorer. The URL pattern is chosen by chain: Solana, Tron, the chain named ThunderCore, and all
 * others.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.isTron
import com.blankj.utilcode.util.LogUtils
import network.particle.chains.ChainInfo

class OpenTokenExplorer(private val fragment: TokenOptionsFragment) : Function1<View, kotlin.Unit> {
    override fun invoke(it: View) {
        // Dismissing with state loss allowed means the sheet still closes after its state has been
        // saved.
        fragment.dismissAllowingStateLoss()
        val address = fragment.tokenAddress!!
        // For a Solana chain, mainnet gets no cluster query and the testnet id gets
        // ?cluster=testnet. Any other Solana id gets ?cluster=devnet, giving
        // <explorer>/token/<address>?cluster=devnet.
        val url = if (ParticleNetwork.getChainInfo().isSolanaChain) {
            // Solana mainnet needs no cluster query; other Solana chains select testnet or devnet
            "${ParticleNetwork.getChainInfo().blockExplorerUrl}/token/${address}" + if (ParticleNetwork.getChainId() == ChainInfo.solana.id) "" else (if (ParticleNetwork.getChainId() == ChainInfo.solanaTestnet.id) "?cluster=testnet" else "?cluster=devnet")
        } else {
            if (ParticleNetwork.getChainInfo().isTron) {
                "${ParticleNetwork.getChainInfo().blockExplorerUrl}/#/token20/${address}"
            } else {
                // Matched by exact display name, so this explorer gets an address page instead of
                // a token page.
                if (ParticleNetwork.getChainInfo().name == "ThunderCore") {
                    "${ParticleNetwork.getChainInfo().blockExplorerUrl}/address/${address}"
                } else {
                    "${ParticleNetwork.getChainInfo().blockExplorerUrl}/token/${address}"

                }
            }
        }


        LogUtils.d("url = " + url)
        BrowserUtils.loadURI(fragment.requireActivity(), Uri.parse(url))
    }

}
