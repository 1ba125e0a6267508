/*
 * Extension functions that turn a TransInfoEvm's deserialized data into display values: a title,
 * an amount string, a direction flag and an approval flag. Each function reads the type code from
 * deserializedData and compares it against DeserializedDataType values to pick a branch. When the
 * data is missing or the code is unmatched, it falls back to a fixed result. Native symbol and
 * decimals come from the chain ParticleNetwork currently reports, not from the transaction, while
 * token and NFT branches use the first entry of the matching estimated-changes list.
 */
package com.zendetor.gui

import android.content.Context
import com.zendetor.api.infrastructure.db.table.DeserializedDataType
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.net.data.resp.EstimatedChangesNative
import com.zendetor.api.infrastructure.net.data.resp.EstimatedChangesNft
import com.zendetor.api.infrastructure.net.data.resp.EstimatedChangesToken
import com.zendetor.base.ParticleNetwork
import java.math.BigInteger

/**
 * Builds a localized title. For send, receive, approve and burn it appends the native symbol or
 * the first token's symbol; NFT and swap types get a fixed string with no symbol.
 */
fun TransInfoEvm.transactionTitle(context: Context): String {
    val defaultTitle = context.getString(R.string.pn_contract_interaction)

    // Without deserialized data the generic contract-interaction title is returned.
    val deserializedData = deserializedData ?: return defaultTitle

    val type = deserializedData.type

    return when {
        type == DeserializedDataType.Rss3NativeSend.value || type == DeserializedDataType.NativeSend.value -> {
            "${context.getString(R.string.pn_send)} ${ParticleNetwork.getChainInfo().nativeCurrency.symbol}"
        }
        type == DeserializedDataType.Rss3NativeReceive.value || type == DeserializedDataType.NativeReceive.value -> {
            "${context.getString(R.string.pn_receive)} ${ParticleNetwork.getChainInfo().nativeCurrency.symbol}"
        }
        // Token types read tokens[0], so the estimated changes must hold at least one token entry
        // here.
        type == DeserializedDataType.Rss3TokenSend.value -> {
            "${context.getString(R.string.pn_send)} ${deserializedData.estimatedChanges.tokens[0].symbol}"
        }
        type == DeserializedDataType.Rss3TokenReceive.value -> {
            "${context.getString(R.string.pn_receive)} ${deserializedData.estimatedChanges.tokens[0].symbol}"
        }
        type == DeserializedDataType.Rss3Erc20Approve.value -> {
            "${context.getString(R.string.pn_approve)} ${deserializedData.estimatedChanges.tokens[0].symbol}"
        }
        type == DeserializedDataType.Rss3Erc20Burn.value -> {
            "${context.getString(R.string.pn_burn)} ${deserializedData.estimatedChanges.tokens[0].symbol}"
        }
        type == DeserializedDataType.Rss3NftSend.value -> {
            context.getString(R.string.pn_send_nft)
        }
        type == DeserializedDataType.Rss3NftReceive.value -> {
            context.getString(R.string.pn_receive_nft)
        }
        type == DeserializedDataType.Rss3NftApprove.value -> {
            context.getString(R.string.pn_approve_nft)
        }
        type == DeserializedDataType.Rss3NftMint.value -> {
            context.getString(R.string.pn_mint_nft)
        }
        type == DeserializedDataType.Rss3NftBuy.value -> {
            context.getString(R.string.pn_buy_nft)
        }
        type == DeserializedDataType.Rss3Swap.value -> {
            context.getString(R.string.pn_swap)
        }
        // Other and any unrecognized code both fall back to the contract-interaction title.
        type == DeserializedDataType.Other.value -> {
            defaultTitle
        }
        else -> defaultTitle
    }
}

/**
 * Native, token and swap types return a formatted amount followed by a symbol, and NFT types
 * return a bare absolute count. Missing data or an unmatched type, including Other, returns an
 * empty string.
 */
fun TransInfoEvm.amountText(): String {
    var amount = ""

    val deserializedData = deserializedData ?: return amount

    val type = deserializedData.type

    when {
        type == DeserializedDataType.Rss3NativeSend.value || type == DeserializedDataType.NativeSend.value -> {
            val nativeToken: EstimatedChangesNative = deserializedData.estimatedChanges.natives[0]
            // The raw amountChange is formatted with the current chain's native decimals and a
            // fixed third argument of 9; the exact output form is decided by NumberFormatUtils.
            val nativeAmount = NumberFormatUtils.formatDecimalAmount(
                nativeToken.amountChange,
                ParticleNetwork.getChainInfo().nativeCurrency.decimals,
                9
            )
            amount =
                "$nativeAmount ${ParticleNetwork.getChainInfo().nativeCurrency.symbol}"
        }
        type == DeserializedDataType.Rss3NativeReceive.value || type == DeserializedDataType.NativeReceive.value -> {
            val nativeToken: EstimatedChangesNative = deserializedData.estimatedChanges.natives[0]
            val nativeAmount = NumberFormatUtils.formatDecimalAmount(
                nativeToken.amountChange,
                ParticleNetwork.getChainInfo().nativeCurrency.decimals,
                9
            )
            amount =
                "$nativeAmount ${ParticleNetwork.getChainInfo().nativeCurrency.symbol}"
        }
        type == DeserializedDataType.Rss3TokenSend.value -> {
            // Token branches use the token's own decimals and symbol rather than the chain's
            // native currency.
            val sentToken = deserializedData.estimatedChanges.tokens[0] as EstimatedChangesToken
            val sentAmount = NumberFormatUtils.formatDecimalAmount(
                sentToken.amountChange,
                sentToken.decimals,
                9
            )
            amount =
                "$sentAmount ${sentToken.symbol}"
        }
        type == DeserializedDataType.Rss3TokenReceive.value -> {
            val token = deserializedData.estimatedChanges.tokens[0] as EstimatedChangesToken
            val receivedAmount =
                NumberFormatUtils.formatDecimalAmount(token.amountChange, token.decimals, 9)
            amount = "$receivedAmount ${token.symbol}"
        }
        type == DeserializedDataType.Rss3Erc20Approve.value -> {
            val approvedToken = deserializedData.estimatedChanges.tokens[0] as EstimatedChangesToken
            val approvedAmount =
                NumberFormatUtils.formatDecimalAmount(approvedToken.amountChange, approvedToken.decimals, 9)
            amount = "$approvedAmount ${approvedToken.symbol}"
        }
        type == DeserializedDataType.Rss3Erc20Burn.value -> {
            val token = deserializedData.estimatedChanges.tokens[0] as EstimatedChangesToken
            val burnAmount =
                NumberFormatUtils.formatDecimalAmount(token.amountChange, token.decimals, 9)
            amount = "$burnAmount ${token.symbol}"
        }
        type == DeserializedDataType.Rss3NftSend.value -> {
            val nftTokenSend = deserializedData.estimatedChanges.nfts[0] as EstimatedChangesNft
            // NFT counts drop the sign: an amountChange of "-2" becomes "2". A string that is not
            // an integer makes BigInteger throw NumberFormatException.
            amount = BigInteger(nftTokenSend.amountChange).abs().toString()
        }
        type == DeserializedDataType.Rss3NftReceive.value -> {
            val nftToken = deserializedData.estimatedChanges.nfts[0] as EstimatedChangesNft
            amount = BigInteger(nftToken.amountChange).abs().toString()
        }
        type == DeserializedDataType.Rss3NftApprove.value -> {
            val nftToken = deserializedData.estimatedChanges.nfts[0] as EstimatedChangesNft
            amount = BigInteger(nftToken.amountChange).abs().toString()
        }
        type == DeserializedDataType.Rss3NftMint.value -> {
            val nftToken = deserializedData.estimatedChanges.nfts[0] as EstimatedChangesNft
            amount = BigInteger(nftToken.amountChange).abs().toString()
        }
        type == DeserializedDataType.Rss3NftBuy.value -> {
            val nftToken = deserializedData.estimatedChanges.nfts[0] as EstimatedChangesNft
            amount = BigInteger(nftToken.amountChange).abs().toString()
        }
        // Swap shows only the first native change, in the current chain's native currency; token
        // entries are not read.
        type == DeserializedDataType.Rss3Swap.value -> {
            val nativeToken: EstimatedChangesNative = deserializedData.estimatedChanges.natives[0]
            val nativeAmount = NumberFormatUtils.formatDecimalAmount(
                nativeToken.amountChange,
                ParticleNetwork.getChainInfo().nativeCurrency.decimals,
                9
            )
            amount =
                "$nativeAmount ${ParticleNetwork.getChainInfo().nativeCurrency.symbol}"
        }
    }

    return amount
}

/**
 * Decides direction, defaulting to outgoing: null data, unmatched codes and Other entries with no
 * changes all return true.
 */
fun TransInfoEvm.isOutgoing(): Boolean {
    var isOut = true

    val deserializedData = deserializedData ?: return isOut

    val type = deserializedData.type

    when {
        type == DeserializedDataType.Rss3NativeSend.value || type == DeserializedDataType.NativeSend.value -> {
            // native send
            isOut = true
        }
        type == DeserializedDataType.Rss3NativeReceive.value || type == DeserializedDataType.NativeReceive.value -> {
            // native receive
            isOut = false
        }
        type == DeserializedDataType.Rss3TokenSend.value -> {
            // token send
            isOut = true
        }
        type == DeserializedDataType.Rss3TokenReceive.value -> {
            // token receive
            isOut = false
        }
        type == DeserializedDataType.Rss3Erc20Approve.value -> {
            // token approve
            isOut = true
        }
        type == DeserializedDataType.Rss3Erc20Burn.value -> {
            // token burn
            isOut = true
        }
        type == DeserializedDataType.Rss3NftSend.value -> {
            // NFT send
            isOut = true
        }
        type == DeserializedDataType.Rss3NftReceive.value -> {
            // NFT receive
            isOut = false
        }
        type == DeserializedDataType.Rss3NftApprove.value -> {
            // NFT approve
            isOut = true
        }
        // Mint and buy count as incoming, while both approve types and burn count as outgoing.
        type == DeserializedDataType.Rss3NftMint.value -> {
            // NFT receive
            isOut = false
        }
        type == DeserializedDataType.Rss3NftBuy.value -> {
            // NFT receive
            isOut = false
        }
        type == DeserializedDataType.Rss3Swap.value -> {
            // swap
            isOut = true
        }
        // For Other, the first non-empty list in the order natives, tokens, nfts decides. The
        // transaction is outgoing when that list's first fromAddress equals the wallet address,
        // compared case-insensitively, so "0xAbC" matches "0xabc".
        type == DeserializedDataType.Other.value -> {
            val native = deserializedData.estimatedChanges?.natives
            val token = deserializedData.estimatedChanges?.tokens
            val nft = deserializedData.estimatedChanges?.nfts
            
            when {
                !native.isNullOrEmpty() -> {
                    isOut = native[0].fromAddress.equals(ParticleWallet.getWalletAddress(), ignoreCase = true)
                }
                !token.isNullOrEmpty() -> {
                    isOut = token[0].fromAddress.equals(ParticleWallet.getWalletAddress(), ignoreCase = true)
                }
                !nft.isNullOrEmpty() -> {
                    isOut = nft[0].fromAddress.equals(ParticleWallet.getWalletAddress(), ignoreCase = true)
                }
            }
        }
    }
    return isOut
}

/**
 * True only for ERC-20 approvals; the NFT approve type and missing data return false.
 */
fun TransInfoEvm.isApproval(): Boolean {
    var isApproval = false

    val deserializedData = deserializedData ?: return isApproval

    val type = deserializedData.type

    when (type) {
        DeserializedDataType.Rss3Erc20Approve.value -> {
            isApproval = true
        }
    }
    return isApproval
}
