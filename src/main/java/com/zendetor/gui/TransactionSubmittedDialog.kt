/*
 * Bottom sheet that lists the transaction hashes passed under the "KEY" argument, one inflated row
 * per hash. Tapping a row opens that transaction in a block explorer. Both close controls dismiss
 * the sheet, and any dismissal also finishes the host activity.
 */
package com.zendetor.gui

import android.content.DialogInterface
import android.net.Uri
import android.view.LayoutInflater
import android.widget.TextView
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.utils.QueryEvmType
import com.zendetor.gui.utils.QueryType
import network.particle.chains.ChainInfo

class TransactionSubmittedDialog :
    BaseBindingBottomSheetFragment<ButtonLayoutBinding>(R.layout.pn_fragment_transaction_submitted_dialog) {
    override fun initView() {
        // The argument is required; a missing bundle or list throws a NullPointerException when
        // the view is built. An empty list shows no rows.
        val transactions = arguments?.getStringArrayList("KEY")!!
        for (tx in transactions) {
            val txLayout =
                LayoutInflater.from(requireContext()).inflate(R.layout.pn_item_transaction_submitted, null)
            val tvTx = txLayout.findViewById<TextView>(R.id.tvTx)
            tvTx.text = "TX ${with(AmountFormatUtils) { tx.shortenAddressSafely() }}"

            txLayout.setSafeOnClickListener {

                openBlockExplorer(tx)

            }
            binding.bottomBar.addView(txLayout)
        }
    }

    override fun setListeners() {
        binding.closeIcon.setSafeOnClickListener {
            onCloseClick()
        }
        binding.button.setSafeOnClickListener {
            onCloseButtonClick()
        }
    }

    private fun onCloseButtonClick() {
        dismissAllowingStateLoss()
    }

    private fun openBlockExplorer(tx: String) {
        // EVM chains use the shared explorer link builder. Every other chain builds a Solana
        // explorer URL from the hash.
        val link = if (ParticleNetwork.isEvmChain()) {
            ExplorerUrls.getExplorerUrl(QueryEvmType.Tx, tx)
        } else {
            val queryType = QueryType.Tx
            (ChainInfo.solana.blockExplorerUrl + "/${queryType.value}/${tx}") +
                    if (ParticleNetwork.getChainId() == ChainInfo.solana.id) {
                        ""
                    } else {
                        val clusterParam = if (ParticleNetwork.getChainId() == ChainInfo.solanaTestnet.id) {
                            "testnet"
                        } else {
                            "devnet"
                        }
                        "?cluster=${clusterParam}"
                    }
        }
        BrowserUtils.loadURI(requireActivity(), Uri.parse(link))
    }

    private fun onCloseClick() {
        dismissAllowingStateLoss()
    }

    /**
     * Because the close buttons, swipes and back presses all end here, closing the sheet in any
     * way also closes the activity behind it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        requireActivity().finish()
    }

    companion object {
        @JvmField
        var sInstanceCount = 0
    }
}
