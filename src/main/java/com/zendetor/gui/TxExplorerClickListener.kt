/*
 * Opens the block-explorer page for this screen's transaction signature. The cluster query is
 * chosen from the current chain id.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.ui.token_detail.sol.WalletTokenTransDetailActivity
import com.zendetor.gui.utils.QueryType
import network.particle.chains.ChainInfo

internal class TxExplorerClickListener(
    private val activity: WalletTokenTransDetailActivity,
) : (View) -> Unit {

    override fun invoke(v: View) {
        val queryType = QueryType.Tx
        val signature = activity.transInfo.signature
        // The path is the Solana explorer base, then the Tx query type's value, then the
        // signature.
        val baseUrl = ChainInfo.solana.blockExplorerUrl + "/${queryType.value}/$signature"
        // The mainnet id adds no query and the testnet id adds cluster=testnet. Every other chain
        // id falls back to cluster=devnet.
        val query = when (ParticleNetwork.chainId) {
            ChainInfo.solana.id -> ""
            ChainInfo.solanaTestnet.id -> "?cluster=testnet"
            else -> "?cluster=devnet"
        }
        val blockExplorerUrl = baseUrl + query

        val uri = Uri.parse(blockExplorerUrl)
        BrowserUtils.loadURI(activity, uri)
    }
}
