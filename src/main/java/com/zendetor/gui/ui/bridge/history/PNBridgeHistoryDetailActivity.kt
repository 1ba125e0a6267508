/*
 * Shows one bridge history record passed in the intent: the time, the sent and received tokens
 * with chain icons and signed amounts, the status, both addresses and both transaction hashes.
 * initData binds everything in one pass over item. For each side it chooses between the chain's
 * native currency and the token's own data, and it adds tap-to-copy handlers to the address and
 * hash views. setListeners adds back and explorer actions. The explorer action reads the same
 * item, so it relies on initData having run first.
 */
package com.zendetor.gui.ui.bridge.history

import android.net.Uri
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.net.data.resp.BridgeHistory
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.BaseTransferDetailBinding
import com.zendetor.gui.AmountFormatUtils.formatDecimalAmount
import com.zendetor.gui.AmountFormatUtils.shortenAddress
import com.zendetor.gui.ChainInfoUtils
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.TimeFormatUtils
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.utils.ToastyUtil
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import network.particle.theme.R as ThemeR

class PNBridgeHistoryDetailActivity :
    BaseActivity<BaseTransferDetailBinding>(R.layout.pn_activity_bridge_history_detail) {

    /**
     * Set only in initData from the intent, and every handler in this class reads it.
     */
    lateinit var item: BridgeHistory

    override fun initData() {
        // The extra must be present and must be a BridgeHistory, or the cast throws. createdAt is
        // divided by 1000 before it is formatted, so a value of 5000 is passed as 5.
        item = intent.getParcelableExtra("historyItem") as BridgeHistory

        // time
        binding.tvTime.text = TimeFormatUtils.formatTimestamp(item.createdAt / 1000)

        // from
        val fromChainInfo = ChainInfoUtils.findChainById(item.fromToken.chainId)
        val fromDecimals: Int
        // For the chain's native coin, the icon, symbol and decimals come from the chain info. For
        // any other token they come from the token record itself.
        if (item.fromToken.address.isEvmNativeAddress()) {
            ChainInfoUtils.getNativeChainIcon(fromChainInfo).apply {
                val loader = Coil.imageLoader(binding.ivFromToken.context)
                val builder = ImageRequest.Builder(binding.ivFromToken.context).data(this)
                    .target(binding.ivFromToken)
                builder.transformations(CircleCropTransformation())
                builder.placeholder(R.drawable.pn_ic_token_normal)
                loader.enqueue(builder.error(R.drawable.pn_ic_token_normal).build())
            }
            binding.tvFromSymbol.text = fromChainInfo.nativeCurrency.symbol
            fromDecimals = fromChainInfo.nativeCurrency.decimals
        } else {
            item.fromToken.logoURI.apply {
                val loader = Coil.imageLoader(binding.ivFromToken.context)
                val builder = ImageRequest.Builder(binding.ivFromToken.context).data(this)
                    .target(binding.ivFromToken)
                builder.transformations(CircleCropTransformation())
                builder.placeholder(R.drawable.pn_ic_token_normal)
                loader.enqueue(builder.error(R.drawable.pn_ic_token_normal).build())
            }
            binding.tvFromSymbol.text = item.fromToken.symbol
            fromDecimals = item.fromToken.decimals
        }
        // The chain badge uses a plain request with no crop or placeholder, unlike the token icon.
        fromChainInfo.icon.apply {
            Coil.imageLoader(binding.ivFromChain.context).enqueue(
                ImageRequest.Builder(binding.ivFromChain.context).data(this).target(binding.ivFromChain).build()
            )
        }
        // The decimals chosen above go to formatAmount together with 9. The sent side gets a minus
        // sign and the received side a plus sign.
        binding.tvFromAmount.text =
            "-${item.fromTokenAmount.formatDecimalAmount(fromDecimals, 9)}"

        // to
        item.toToken?.let { to ->
            val toChainInfo = ChainInfoUtils.findChainById(to.chainId)
            // When toToken is present, the received amount and the destination hash are read with
            // !!, so both must be non-null.
            val toDecimals: Int
            if (to.address.isEvmNativeAddress()) {
                ChainInfoUtils.getNativeChainIcon(toChainInfo).apply {
                    val loader = Coil.imageLoader(binding.ivToToken.context)
                    val builder = ImageRequest.Builder(binding.ivToToken.context).data(this)
                        .target(binding.ivToToken)
                    builder.transformations(CircleCropTransformation())
                    builder.placeholder(R.drawable.pn_ic_token_normal)
                    loader.enqueue(builder.error(R.drawable.pn_ic_token_normal).build())
                }
                binding.tvToSymbol.text = toChainInfo.nativeCurrency.symbol
                toDecimals = toChainInfo.nativeCurrency.decimals
            } else {
                val loader = Coil.imageLoader(binding.ivToToken.context)
                val builder = ImageRequest.Builder(binding.ivToToken.context).data(to.logoURI)
                    .target(binding.ivToToken)
                builder.transformations(CircleCropTransformation())
                builder.placeholder(R.drawable.pn_ic_token_normal)
                loader.enqueue(builder.error(R.drawable.pn_ic_token_normal).build())
                binding.tvToSymbol.text = to.symbol
                toDecimals = to.decimals
            }
            binding.tvToAmount.text =
                "+${item.toTokenAmount!!.formatDecimalAmount(toDecimals, 9)}"
            binding.tvToTxHash.text =
                item.toTransactionHash!!.shortenAddress()
            // Copies the full hash, while the view shows only the shortened form.
            binding.tvToTxHash.setOnClickListener {
                ClipboardUtils.copyText(item.toTransactionHash!!)
                ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
            }
        } ?: run {
            // Without a destination token, the amount is blank, the hash shows a dash, and no copy
            // handler is attached.
            binding.tvToAmount.text = ""
            binding.tvToTxHash.text = "-"
        }
        // The destination chain icon comes from the record's toChainId, so it is drawn even when
        // toToken is null.
        ChainInfoUtils.findChainById(
            item.toChainId
        ).icon.apply {
            Coil.imageLoader(binding.ivToChain.context).enqueue(
                ImageRequest.Builder(binding.ivToChain.context).data(this).target(binding.ivToChain).build()
            )
        }

        // status
        binding.tvStatus.text = if (item.isPending) getString(R.string.pn_pending)
            else if (item.isDone) getString(R.string.pn_confirmed)
            else ""
        // status color
        binding.tvStatus.setTextColor( if (item.isPending)
                PnThemeUtils.getThemeColor(this, ThemeR.attr.pnAccent)
            else PnThemeUtils.getThemeColor(this, ThemeR.attr.pnBgSuccess)
        )

        // account
        binding.tvFromLabel.text = getString(R.string.pn_from) + if (item.fromAddress == ParticleWallet.getEOAPublicAddress()) "(${getString(R.string.pn_you)})" else ""
        // toTronBase58 is used only for display. The copy handler below puts the unconverted
        // fromAddress on the clipboard.
        binding.tvFromAddress.text = item.fromAddress.toTronBase58().shortenAddress()
        binding.tvFromAddress.setOnClickListener {
            ClipboardUtils.copyText(item.fromAddress)
            ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
        }
        // The (you) suffix is added only when the string exactly matches the wallet's EOA address,
        // so an address that differs in letter case gets no suffix.
        binding.tvToLabel.text = getString(R.string.pn_to) + if (item.toAddress == ParticleWallet.getEOAPublicAddress()) "(${getString(R.string.pn_you)})" else ""
        binding.tvToAddress.text = item.toAddress.toTronBase58().shortenAddress()
        binding.tvToAddress.setOnClickListener {
            ClipboardUtils.copyText(item.toAddress)
            ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
        }

        // transaction
        binding.tvFromTxTitle.text =
            getString(R.string.pn_txid) + " - ${ChainInfoUtils.findChainById(item.fromChainId).fullname.replace(" Mainnet","")}"
        // Both titles remove " Mainnet" from the chain's full name, so "Ethereum Mainnet" becomes
        // "Ethereum".
        binding.tvToTxTitle.text =
            getString(R.string.pn_txid) + " - ${ChainInfoUtils.findChainById(item.toChainId).fullname.replace(" Mainnet","")}"
        binding.tvFromTxHash.text =
            item.fromTransactionHash.shortenAddress()
        binding.tvFromTxHash.setOnClickListener {
            ClipboardUtils.copyText(item.fromTransactionHash)
            ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
        }
    }

    /**
     * Back only finishes the activity, and the query icon opens the explorer for this record.
     */
    override fun setListeners() {
        super.setListeners()
        binding.ivBack.setOnClickListener { onBackClick() }
        binding.ivQueryDetail.setSafeOnClickListener { openExplorer() }
    }

    private fun onBackClick() {
        finish()
    }

    /**
     * Builds the explorer page for the source transaction hash and opens it through
     * BrowserUtils.loadURI. The destination hash is not used here.
     */
    private fun openExplorer() {
        val url = "https://explorer.li.fi/tx/${item.fromTransactionHash}"
        LogUtils.d("url:$url")
        val uri = Uri.parse(url)
        BrowserUtils.loadURI(this, uri)
    }
}
