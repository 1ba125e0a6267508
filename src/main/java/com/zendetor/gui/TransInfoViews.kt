/*
 * Binds one EVM transaction record to the views of a list row: a type icon, a circular token or
 * NFT image, a counterparty address line, a signed amount and a status label. Most functions
 * branch on deserializedData.type and fall back to a generic icon, a hidden view or the raw
 * transaction value when deserializedData or its estimatedChanges is absent. They keep no state of
 * their own; they read the current chain from ParticleNetwork.chainInfo and the wallet address
 * from ParticleWallet. getAmountPrefix is also used by setAmountChangeText and changes the text
 * colour as a side effect.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.table.DeserializedDataType
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.net.data.resp.EstimatedChangesNft
import com.zendetor.api.infrastructure.net.data.resp.EstimatedChangesToken
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.toTronBase58
import network.particle.theme.R.attr
import java.math.BigInteger
import java.util.Locale

/**
 * EVM交易View辅助函数
 */
object TransInfoViews {

    /**
     * 设置交易类型Icon
     */
    fun setTypeIcon(imageView: ImageView, transInfo: TransInfoEvm) {
        // Null deserializedData and any type not listed fall through to the contract-interaction
        // icon. Native and RSS3 variants of send and receive share the out and in icons, and NFT
        // mint reuses the approve icon.
        val iconResId = when {
            transInfo.deserializedData == null -> R.drawable.pn_ic_contract_interaction
            transInfo.deserializedData!!.type == DeserializedDataType.Rss3NativeSend.value ||
                    transInfo.deserializedData!!.type == DeserializedDataType.NativeSend.value -> R.drawable.pn_ic_token_out

            transInfo.deserializedData!!.type == DeserializedDataType.Rss3NativeReceive.value ||
                    transInfo.deserializedData!!.type == DeserializedDataType.NativeReceive.value -> R.drawable.pn_ic_token_in

            transInfo.deserializedData!!.type == DeserializedDataType.Rss3TokenSend.value -> R.drawable.pn_ic_token_out
            transInfo.deserializedData!!.type == DeserializedDataType.Rss3TokenReceive.value -> R.drawable.pn_ic_token_in
            transInfo.deserializedData!!.type == DeserializedDataType.Rss3Erc20Approve.value -> R.drawable.pn_ic_token_approve
            transInfo.deserializedData!!.type == DeserializedDataType.Rss3Erc20Burn.value -> R.drawable.pn_ic_token_burn
            transInfo.deserializedData!!.type == DeserializedDataType.Rss3NftSend.value -> R.drawable.pn_ic_token_out

            transInfo.deserializedData!!.type == DeserializedDataType.Rss3NftReceive.value -> R.drawable.pn_ic_token_in

            transInfo.deserializedData!!.type == DeserializedDataType.Rss3NftApprove.value -> R.drawable.pn_ic_token_approve
            transInfo.deserializedData!!.type == DeserializedDataType.Rss3NftMint.value -> R.drawable.pn_ic_token_approve
            transInfo.deserializedData!!.type == DeserializedDataType.Rss3NftBuy.value -> R.drawable.pn_ic_nft_buy
            transInfo.deserializedData!!.type == DeserializedDataType.Rss3Swap.value -> R.drawable.pn_ic_token_swap
            else -> R.drawable.pn_ic_contract_interaction
        }
        imageView.setImageResource(iconResId)
    }

    /**
     * 加载token image
     */
    fun loadTokenImage(imageView: ImageView, transInfo: TransInfoEvm) {
        // Uses INVISIBLE rather than GONE, so the image keeps its layout space when there is
        // nothing to show.
        if (transInfo.deserializedData == null ||
            transInfo.deserializedData?.type == DeserializedDataType.Other.value
        ) {
            imageView.visibility = View.INVISIBLE
            return
        }
        imageView.visibility = View.VISIBLE
        val imgUrl = when {
            transInfo.deserializedData != null -> {
                val type = transInfo.deserializedData!!.type
                when (type) {
                    // Native send, native receive and swap all show the current chain's native
                    // currency icon rather than anything from estimatedChanges.
                    DeserializedDataType.Rss3NativeSend.value,
                    DeserializedDataType.NativeSend.value,
                    -> ChainInfoUtils.getNativeChainIcon(ParticleNetwork.chainInfo)

                    DeserializedDataType.Rss3NativeReceive.value,
                    DeserializedDataType.NativeReceive.value,
                    -> ChainInfoUtils.getNativeChainIcon(ParticleNetwork.chainInfo)

                    // The token types read the image of the first entry in
                    // estimatedChanges.tokens, so they need that list to hold at least one entry.
                    DeserializedDataType.Rss3TokenSend.value ->
                        (transInfo.deserializedData!!.estimatedChanges.tokens[0] as EstimatedChangesToken).image

                    DeserializedDataType.Rss3TokenReceive.value ->
                        (transInfo.deserializedData!!.estimatedChanges.tokens[0] as EstimatedChangesToken).image

                    DeserializedDataType.Rss3Erc20Approve.value ->
                        (transInfo.deserializedData!!.estimatedChanges.tokens[0] as EstimatedChangesToken).image

                    DeserializedDataType.Rss3Erc20Burn.value ->
                        (transInfo.deserializedData!!.estimatedChanges.tokens[0] as EstimatedChangesToken).image

                    // The NFT types likewise take the image of the first entry in
                    // estimatedChanges.nfts.
                    DeserializedDataType.Rss3NftSend.value ->
                        (transInfo.deserializedData!!.estimatedChanges.nfts[0] as EstimatedChangesNft).image

                    DeserializedDataType.Rss3NftReceive.value ->
                        (transInfo.deserializedData!!.estimatedChanges.nfts[0] as EstimatedChangesNft).image

                    DeserializedDataType.Rss3NftApprove.value ->
                        (transInfo.deserializedData!!.estimatedChanges.nfts[0] as EstimatedChangesNft).image

                    DeserializedDataType.Rss3NftMint.value ->
                        (transInfo.deserializedData!!.estimatedChanges.nfts[0] as EstimatedChangesNft).image

                    DeserializedDataType.Rss3NftBuy.value ->
                        (transInfo.deserializedData!!.estimatedChanges.nfts[0] as EstimatedChangesNft).image

                    DeserializedDataType.Rss3Swap.value -> ChainInfoUtils.getNativeChainIcon(
                        ParticleNetwork.chainInfo
                    )

                    else -> null
                }
            }

            else -> null
        }
        val imageLoader = Coil.imageLoader(imageView.context)
        // The request circle-crops the result and shows pn_ic_token_normal while loading. The
        // builder is passed to the helper unbuilt, with the same drawable given as its error
        // image.
        val request = ImageRequest.Builder(imageView.context)
            .data(imgUrl)
            .target(imageView)
            .transformations(
                CircleCropTransformation()
            )
            .placeholder(R.drawable.pn_ic_token_normal)
        ImageLoadHelper.loadImageWithError(
            request,
            R.drawable.pn_ic_token_normal,
            imageLoader
        )
    }

    /**
     * 设置地址
     */
    fun setAddressText(textView: TextView, transInfo: TransInfoEvm) {
        // Both sides are uppercased with Locale.ROOT, so the comparison ignores hex letter case
        // and is not affected by the device locale. A null from never matches and goes to the From
        // branch.
        if (transInfo.from?.uppercase(Locale.ROOT) == ParticleWallet.getWalletAddress()
                .uppercase(Locale.ROOT)
        ) {
            // A null or empty to hides the line but keeps its space.
            if (TextUtils.isEmpty(transInfo.to)) {
                textView.visibility = View.INVISIBLE
            } else {
                textView.visibility = View.VISIBLE
            }
            if (transInfo.to != null) {
                // Shows the recipient converted with toTronBase58 and shortened, prefixed by the
                // localized To label.
                textView.text = textView.context.getString(R.string.pn_to) + ": " +
                        transInfo.to!!.toTronBase58()?.let { NumberFormatUtils.shortenAddress(it) }
            }
            // For RSS3 token send and ERC20 approve, the To text is overwritten with the first
            // estimated token change's toAddress instead of the transaction's own to.
            if (transInfo.deserializedData?.type
                == DeserializedDataType.Rss3TokenSend.value
            ) {
                textView.text =
                    textView.context.getString(R.string.pn_to) + ": " +
                            transInfo.deserializedData?.estimatedChanges?.tokens?.get(0)?.toAddress?.toTronBase58()
                                ?.let { NumberFormatUtils.shortenAddress(it) }
            } else if (transInfo.deserializedData?.type
                == DeserializedDataType.Rss3Erc20Approve.value
            ) {
                textView.text =
                    textView.context.getString(R.string.pn_to) + ": " +
                            transInfo.deserializedData?.estimatedChanges?.tokens?.get(0)?.toAddress?.toTronBase58()
                                ?.let { NumberFormatUtils.shortenAddress(it) }
            }
        } else {
            // Covers incoming transactions and records whose sender is unknown, showing the sender
            // with the From label.
            if (TextUtils.isEmpty(transInfo.from)) {
                textView.visibility = View.INVISIBLE
            } else {
                textView.visibility = View.VISIBLE
            }
            if (transInfo.from != null) {
                textView.text = textView.context.getString(R.string.pn_from) + ": " +
                        NumberFormatUtils.shortenAddress(transInfo.from!!.toTronBase58())
            }
        }
    }

    /**
     * 设置金额
     */
    fun setAmountChangeText(textView: TextView, transInfo: TransInfoEvm) {
        // Two modes. Without estimatedChanges, the raw transaction value is shown with
        // getAmountPrefix's spaced sign. Otherwise each native, token and NFT change is written to
        // the same view.
        val estimatedChanges = transInfo.deserializedData?.estimatedChanges
        if (estimatedChanges == null) {
            // Exceptions from the prefix or amount formatting are only printed, leaving the view
            // with whatever visibility and colour it had before the throw.
            try {
                if (!TextUtils.isEmpty(transInfo.value)) {
                    val prefix = getAmountPrefix(textView, transInfo)
                    val amount = transInfo.amountText()
                    // A non-empty value that formats to an empty amount still hides the view.
                    if (!TextUtils.isEmpty(amount)) {
                        textView.text = prefix + amount
                        textView.visibility = View.VISIBLE
                    } else {
                        textView.visibility = View.INVISIBLE
                    }
                } else {
                    textView.visibility = View.INVISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The loops run natives, then tokens, then nfts, and every entry overwrites text,
            // colour and visibility, so the last entry decides the result. For example, natives
            // ["5"] followed by tokens ["0"] ends INVISIBLE.
            val natives = estimatedChanges.natives
            val tokens = estimatedChanges.tokens
            val nfts = estimatedChanges.nfts
            natives?.forEach {
                // An entry counts as zero only when amountChange is exactly the string "0".
                if (it.amountChange != "0") {
                    textView.visibility = View.VISIBLE
                    // The sign comes from isOutgoing, not from the sign of amountChange. Red marks
                    // outgoing, the success colour marks incoming.
                    val pre =
                        if (transInfo.isOutgoing()) {
                            textView.setTextColor(
                                PnThemeUtils.getThemeColor(
                                    textView.context,
                                    attr.pnTextErrorPrimary
                                )
                            )
                            "-"
                        } else {
                            textView.setTextColor(
                                PnThemeUtils.getThemeColor(
                                    textView.context,
                                    attr.pnBgSuccess
                                )
                            )
                            "+"
                        }
                    val amount = NumberFormatUtils.formatDecimalAmount(
                        it.amountChange,
                        ParticleNetwork.chainInfo.nativeCurrency.decimals,
                        9
                    )
                    // Native changes take their decimals and symbol from the current chain's
                    // native currency, not from the entry.
                    textView.text =
                        pre + amount + " " + ParticleNetwork.chainInfo.nativeCurrency.symbol
                } else {
                    textView.visibility = View.INVISIBLE
                }
            }
            tokens?.forEach {
                if (it.amountChange != "0") {
                    val pre =
                        if (transInfo.isOutgoing()) {
                            textView.setTextColor(
                                PnThemeUtils.getThemeColor(
                                    textView.context,
                                    attr.pnTextErrorPrimary
                                )
                            )
                            "-"
                        } else {
                            textView.setTextColor(
                                PnThemeUtils.getThemeColor(
                                    textView.context,
                                    attr.pnBgSuccess
                                )
                            )
                            "+"
                        }
                    // Approvals show the token amount unsigned, but the red or green colour set
                    // just above stays until the approval override after the loops.
                    val preActual = if (transInfo.isApproval()) "" else pre
                    val amount =
                        NumberFormatUtils.formatDecimalAmount(
                            it.amountChange,
                            it.decimals,
                            9
                        )
                    // Token changes use the entry's own decimals and symbol.
                    textView.text = preActual + amount + " " + it.symbol
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.INVISIBLE
                }
            }
            nfts?.forEach {
                if (it.amountChange != "0") {
                    val pre =
                        if (transInfo.isOutgoing()) {
                            textView.setTextColor(
                                PnThemeUtils.getThemeColor(
                                    textView.context,
                                    attr.pnTextErrorPrimary
                                )
                            )
                            "-"
                        } else {
                            textView.setTextColor(
                                PnThemeUtils.getThemeColor(
                                    textView.context,
                                    attr.pnBgSuccess
                                )
                            )
                            "+"
                        }
                    // NFT amounts are whole counts, so amountChange must parse as a decimal
                    // integer. It is shown as its absolute value with the direction sign and no
                    // symbol: an outgoing "-2" reads "-2", an incoming "2" reads "+2".
                    val amount =
                        BigInteger(it.amountChange).abs()
                    textView.text = pre + amount
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.INVISIBLE
                }
            }
            // Runs after all three loops, so for approvals the neutral colour replaces whichever
            // red or green the last entry set.
            if (transInfo.isApproval()) {
                textView.setTextColor(
                    PnThemeUtils.getThemeColor(
                        textView.context,
                        attr.pnTextOnPrimary
                    )
                )
            }
        }
    }

    /**
     * 设置状态
     */
    @JvmStatic
    fun setStatusText(textView: TextView, transInfo: TransInfoEvm) {
        // A status matching none of the four values leaves text and colour untouched, so a reused
        // view keeps its previous label.
        val status = transInfo.status
        if (status == TransInfoEvm.Status.Success.num) {
            textView.setTextColor(
                PnThemeUtils.getThemeColor(
                    textView.context,
                    attr.pnBgSuccess
                )
            )
            textView.text = textView.context.getString(R.string.pn_confirmed)
        } else if (status == TransInfoEvm.Status.Failed.num) {
            textView.setTextColor(
                PnThemeUtils.getThemeColor(
                    textView.context,
                    attr.pnTextErrorPrimary
                )
            )
            textView.text = textView.context.getString(R.string.pn_failed)
        } else if (status == TransInfoEvm.Status.Pending.num || status == TransInfoEvm.Status.Local.num) {
            textView.setTextColor(PnThemeUtils.getThemeColor(textView.context, attr.pnAccent))
            // The pending label is lowercased and then only its first character is uppercased, so
            // "PENDING" becomes "Pending" whatever the resource's case.
            textView.text = textView.context.getString(R.string.pn_pending)
                .lowercase(Locale.ROOT).replaceFirstChar {
                    it.uppercase(Locale.ROOT)
                }
        }
    }

    /**
     * 设置金额颜色并返回符号前缀
     */
    fun getAmountPrefix(textView: TextView, transInfo: TransInfoEvm): String {
        // Unlike the estimated-changes path, this prefix ends with a space, giving "- 1.5" instead
        // of "-1.5".
        var pre =
            if (transInfo.isOutgoing()) {
                textView.setTextColor(
                    PnThemeUtils.getThemeColor(
                        textView.context,
                        attr.pnTextErrorPrimary
                    )
                )
                "- "
            } else {
                textView.setTextColor(
                    PnThemeUtils.getThemeColor(
                        textView.context,
                        attr.pnBgSuccess
                    )
                )
                "+ "
            }
        // Approval is checked after direction, so it resets both the colour already applied and
        // the prefix. An outgoing approval ends with no sign and the neutral colour.
        if (transInfo.isApproval()) {
            textView.setTextColor(
                PnThemeUtils.getThemeColor(
                    textView.context,
                    attr.pnTextOnPrimary
                )
            )
            pre = ""
        }
        return pre
    }
}
