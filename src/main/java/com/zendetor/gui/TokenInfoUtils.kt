/*
 * Display helpers for a token: its amount formatted from the token's decimals, and a symbol with
 * fallbacks when none is stored.
 */
package com.zendetor.gui

import com.zendetor.gui.AmountFormatUtils.shortenAddressSafely
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.base.utils.ChainUtils

fun TokenInfo.formatTokenAmount(): String {
    return AmountFormatter.formatTokenAmount(
        amount,
        decimals,
        "",
        "",
        9
    )
}

fun TokenInfo.resolveTokenSymbol() =
    if (!tokenSymbol.isNullOrEmpty()) {
        tokenSymbol!!
    } else {
        if (isNative()) {
            ChainUtils.getChainInfo(chainId).nativeCurrency.symbol
        } else {
            // use shorten address if symbol is not exists
            address.shortenAddressSafely()
        }
    }
