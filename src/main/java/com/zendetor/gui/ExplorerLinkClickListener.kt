/*
 * Opens the block-explorer page for one transaction signature in a browser when a view is clicked.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.utils.QueryEvmType
import com.zendetor.gui.utils.QueryType
import network.particle.chains.ChainInfo

class ExplorerLinkClickListener(signature: String, private val sheet: TransactionSubmittedDialog) : Function1<View, Unit> {

    private val signature = signature

    /**
     * The URL is built when the click happens, not when the listener is created, so it follows the
     * chain that is current at that moment.
     */
    override fun invoke(view: View) {
        val url: String
        if (ParticleNetwork.isEvmChain()) {
            url = ExplorerUrls.getExplorerUrl(QueryEvmType.Tx, signature)
        } else {
            // On a non-EVM chain the host always comes from the Solana mainnet entry, and only a
            // query parameter tells clusters apart.
            val baseUrl = ChainInfo.solana.blockExplorerUrl
            var explorerUrl = "${baseUrl}/${QueryType.Tx.value}/$signature"
            val chainId = ParticleNetwork.getChainId()
            val chainInfo = ChainInfo.solana
            // Worked case: a chain id equal to solanaTestnet's id gives "?cluster=testnet". Any
            // other id that is not mainnet's gives "?cluster=devnet". The mainnet id adds no
            // parameter.
            if (chainId != chainInfo.id) {
                val chainNet = if (ParticleNetwork.getChainId() == ChainInfo.solanaTestnet.id) {
                    "testnet"
                } else {
                    "devnet"
                }
                explorerUrl += "?cluster=$chainNet"
            }
            url = explorerUrl
        }

        val uri = Uri.parse(url)
        // requireActivity throws if the sheet is no longer attached when the click arrives.
        BrowserUtils.loadURI(sheet.requireActivity(), uri)
    }
}
