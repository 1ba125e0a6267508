/*
 * Shows the details of one transaction passed in through the intent extra "key". initView binds it
 * to the layout and shows the amount card only when TransInfoBinder produced amount text. The
 * query row opens the transaction's signature in the Solana block explorer, with a cluster suffix
 * chosen from the current chain id.
 */
package com.zendetor.gui.ui.token_detail.sol

import android.net.Uri
import android.view.View
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.R
import com.zendetor.gui.TransInfoViews2
import com.zendetor.gui.TransItemBinding
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.utils.QueryType
import network.particle.chains.ChainInfo

class WalletTokenTransDetailActivity :
    BaseActivity<TransItemBinding>(R.layout.pn_activity_wallet_token_trans_detail) {

    lateinit var transInfo: TransInfo

    override fun initView() {
        // Requires a TransInfo under "key". If the extra is missing or of another type, the cast
        // throws.
        transInfo = intent.getSerializableExtra("key") as TransInfo

        binding.apply {
            setTransInfo(this@WalletTokenTransDetailActivity.transInfo)
            TransInfoViews2.setTransAmountText(titleView, this@WalletTokenTransDetailActivity.transInfo)
            // The card's visibility follows the binder's output, so the card is hidden when there
            // is no displayable amount.
            if (titleView.text.toString().isNotEmpty()) {
                card.visibility = View.VISIBLE
            } else {
                card.visibility = View.GONE
            }
        }
    }

    override fun setListeners() {
        binding.apply {
            icon.setOnClickListener {
                finish()
            }
            container.setSafeOnClickListener {
                // The URL is the Solana explorer base, then the Tx query segment, then the
                // signature. Solana mainnet adds no suffix and Solana testnet adds
                // "?cluster=testnet". Any other chain id, including non-Solana ones, falls to
                // "?cluster=devnet".
                BrowserUtils.loadURI(
                    this@WalletTokenTransDetailActivity, Uri.parse(
                        "${ChainInfo.solana.blockExplorerUrl}/${QueryType.Tx.value}/${transInfo.signature}${
                            when (ParticleNetwork.chainId) {
                                ChainInfo.solana.id -> {
                                    ""
                                }
                                ChainInfo.solanaTestnet.id -> {
                                    "?cluster=testnet"
                                }
                                else -> {
                                    "?cluster=devnet"
                                }
                            }
                        }"
                    )
                )
            }
        }
    }
}
