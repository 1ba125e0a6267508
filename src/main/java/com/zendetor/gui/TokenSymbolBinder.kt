/*
 * Two static binders put a token's display symbol into a TextView, trying stored symbols first and
 * falling back to the token address. The rate-joined overload prefers the token info symbol, then
 * the joined symbol. The SPL overload uses only splToken's symbol and shortens addresses itself.
 * For the native marker address, each overload shows the current chain's native currency symbol.
 */
package com.zendetor.gui

import com.zendetor.gui.AmountFormatUtils.shortenAddress
import android.text.TextUtils
import android.widget.TextView
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants

object TokenSymbolBinder {
    @JvmStatic
    fun setTokenSymbol(view: TextView, tokenJoinTokenRates: TokenInfoJoinSplTokenRates) {
        if (!TextUtils.isEmpty(tokenJoinTokenRates.tokenInfo.tokenSymbol)) {
            view.text = tokenJoinTokenRates.tokenInfo.tokenSymbol
        } else if (!TextUtils.isEmpty(tokenJoinTokenRates.symbol)) {
            view.text = tokenJoinTokenRates.symbol
        } else {
            val address = tokenJoinTokenRates.tokenInfo.address
            // When the address is empty too, the view keeps whatever text it already had.
            if (!TextUtils.isEmpty(address)) {
                if (address == Constants.NATIVE) {
                    view.text = ParticleNetwork.chainInfo.nativeCurrency.symbol
                } else {
                    view.text = shortenAddress(address)
                }
            }
        }
    }

    @JvmStatic
    fun setTokenSymbol(view: TextView, tokenJoinTokenRates: SplTokenJoinTokenInfo) {
        if (!TextUtils.isEmpty(tokenJoinTokenRates.splToken!!.symbol)) {
            view.text = tokenJoinTokenRates.splToken!!.symbol
        } else {
            val address = tokenJoinTokenRates.splToken!!.address
            if (!TextUtils.isEmpty(address)) {
                if (address == Constants.NATIVE) {
                    view.text = ParticleNetwork.chainInfo.nativeCurrency.symbol
                } else {
                    // The address is cut to its first five characters plus "...", so "abcdefgh"
                    // becomes "abcde...". Addresses of five or fewer characters show in full.
                    val tokenAddress = if (address.length > 5) {
                        address.substring(0, 5) + "..."
                    } else {
                        address
                    }
                    view.text = tokenAddress
                }
            }
        }
    }
}
