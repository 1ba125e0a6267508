/*
 * Shows one transaction received through the intent and writes its amount text with a sign, color
 * and unit chosen by transaction type. loadTransInfo stores the TransInfo in the field and the
 * binding, then calls updateAmountText. That method asks formatSignAndColor for "-" or "+",
 * depending on whether the current public key sent the transaction. For token transfers with a
 * mint, the symbol comes from a metadata lookup on lifecycleScope, so that text appears later.
 * Tapping rlQuery loads the URL for the transaction signature through Web3.loadURI.
 */
package com.zendetor.gui.ui.token_detail

import android.graphics.Color
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ActivityWalletTokenTransDetailBinding
import com.zendetor.gui.AmountFormatter
import com.zendetor.gui.BaseBindingActivity
import com.zendetor.gui.R
import com.zendetor.gui.TokenRepository
import com.zendetor.gui.TransInfo
import com.zendetor.gui.UrlUtils
import com.zendetor.gui.ViewUtils
import com.zendetor.gui.utils.QueryType
import com.zendetor.network.ChainName
import com.zendetor.network.ParticleNetwork
import com.zendetor.network.utils.auth.Web3
import kotlinx.coroutines.launch

class WalletTokenTransDetailActivity :
    BaseBindingActivity<ActivityWalletTokenTransDetailBinding>(R.layout.pn_activity_wallet_token_trans_detail) {
    /**
     * Set in loadTransInfo; reading it before then, from the query click or from updateAmountText,
     * throws because it is lateinit.
     */
    lateinit var transInfo: TransInfo

    override fun loadTransInfo() {
        // The intent must carry a TransInfo under "key"; it also goes into the data binding so the
        // layout can read it.
        transInfo = intent.getParcelableExtra<Parcelable>("key") as TransInfo
        binding.transInfo = transInfo

        updateAmountText()
    }

    override fun bindListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        val rlQuery = binding.rlQuery
        ViewUtils.setClickListener(rlQuery) {
            Web3.loadURI(
                this,
                Uri.parse(UrlUtils.getSolanaUrl(QueryType.Tx, transInfo.signature))
            )
        }
    }

    fun updateAmountText() {
        val transInfo = this.transInfo
        // Types other than the three checked here leave tvUiamount untouched; "unknown" shows a
        // plain 0 in a fixed color with no sign.
        if (transInfo.type == "unknown") {
            binding.tvUiamount.text = "0"
            binding.tvUiamount.setTextColor(Color.parseColor("#007FFF"))
        } else if (transInfo.type == "transfer-sol") {
            // Called before the text is set: it returns the sign used as prefix and colors the
            // view as a side effect.
            val formattedAmount = formatSignAndColor(transInfo, binding.tvUiamount)
            // SOL amounts arrive in lamports, so 9 decimals are passed; for example, 1500000000
            // lamports are 1.5 SOL, shown with its sign and the SOL symbol.
            binding.tvUiamount.text = AmountFormatter.format(
                amount = transInfo.transResult.lamportsTransfered!!.toDouble(),
                decimals = 9,
                prefix = formattedAmount,
                unit = " " + ChainName.Solana.symbol,
                keepFractions = 9
            )
        } else if (transInfo.type == "transfer-token") {
            var tokenSymbol: String? = ""
            val mint: String? = transInfo.transResult?.mint
            // isEmpty is true for both a null and an empty mint; with no mint there is nothing to
            // look up, so the else branch uses only a space as the unit.
            if (!TextUtils.isEmpty(mint)) {
                // Look up the token's symbol before showing the amount
                lifecycleScope.launch {
                    // The lookup is keyed by current chain name, chain id and mint; the text is
                    // written when the coroutine resumes, and lifecycleScope cancels it when the
                    // activity is destroyed.
                    val metadata = TokenRepository.tokenMetadataDao.findMetadata(
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId(),
                        mint!!
                    )
                    // With no stored metadata the symbol stays empty, so the unit is just a space.
                    if (metadata != null) {
                        tokenSymbol = metadata.symbol
                    }

                    val formattedAmount = formatSignAndColor(transInfo, binding.tvUiamount)
                    binding.tvUiamount.text = AmountFormatter.format(
                        amount = transInfo.transResult.amountTransfered!!.toDouble(),
                        decimals = transInfo.transResult.decimals!!,
                        prefix = formattedAmount,
                        unit = " " + tokenSymbol,
                        keepFractions = 9
                    )
                }
            } else {
                val formattedAmount = formatSignAndColor(transInfo, binding.tvUiamount)
                binding.tvUiamount.text = AmountFormatter.format(
                    amount = transInfo.transResult.amountTransfered!!.toDouble(),
                    decimals = transInfo.transResult.decimals!!,
                    prefix = formattedAmount,
                    unit = " " + tokenSymbol,
                    keepFractions = 9
                )
            }
        }
    }

    fun formatSignAndColor(info: TransInfo, view: TextView): String {
        val sign: String
        // Any transaction whose sender differs from the current public key, including one with no
        // sender, counts as incoming and gets "+".
        if (ParticleNetwork.getPublicKey() == info.sender) {
            sign = "-"
            view.setTextColor(Color.parseColor("#FF7676"))
        } else {
            sign = "+"
            view.setTextColor(Color.parseColor("#00DD85"))
        }
        return sign
    }

    companion object
}
