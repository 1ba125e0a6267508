/*
 * Fills the token detail header from a joined token-and-rate row. It hands the row to the binding,
 * then writes the formatted token amount, its approximate fiat value and a display symbol.
 */
package com.zendetor.gui

import android.text.TextUtils

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

class TokenDetailBindLambda(private val fragment: WalletTokenDetailSolFragment) : (TokenInfoJoinSplTokenRates) -> Unit {
    override fun invoke(tokenJoin: TokenInfoJoinSplTokenRates) {
        val binding = fragment.binding
        binding.setRates(tokenJoin)
        // The amount is formatted with the token's decimals and with no prefix or suffix.
        fragment.binding.tvAmount.text = AmountFormatter.formatTokenAmount(
            tokenJoin.tokenInfo.amount,
            tokenJoin.tokenInfo.decimals,
            "",
            "",
            9
        )
        // A missing rate counts as 0.0, so the value line still renders. Its prefix is "≈"
        // followed by the current fiat coin's symbol.
        fragment.binding.tvValue.text = AmountFormatter.formatRawAmount(
            tokenJoin.rate ?: 0.0,
            tokenJoin.tokenInfo.amount,
            tokenJoin.tokenInfo.decimals,
            "\u2248${ParticleNetwork.getFiatCoin().symbol}",
            ""
        )
        // Fall back from token symbol to rate symbol to a shortened address
        fragment.binding.tvSymbol.text = if(!TextUtils.isEmpty(tokenJoin.tokenInfo.tokenSymbol)) {
            tokenJoin.tokenInfo.tokenSymbol
        } else if(!TextUtils.isEmpty(tokenJoin.symbol)) {
            tokenJoin.symbol
        } else {
            // With no token symbol and no rate symbol, the address is cut to five characters. For
            // example, "AbCdEf123" shows as "AbCdE", and an address of five characters or fewer
            // shows in full.
            if(tokenJoin.tokenInfo.address.length > 5) tokenJoin.tokenInfo.address.substring(0, 5) else tokenJoin.tokenInfo.address
        }
        
    }

}
