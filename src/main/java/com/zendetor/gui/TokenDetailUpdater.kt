/*
 * Function object that fills the EVM token detail screen from one token row joined with its rate:
 * it binds the token, writes the formatted balance and its fiat estimate, and picks a symbol
 * label.
 */
package com.zendetor.gui

import android.text.TextUtils
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

class TokenDetailUpdater(
    private val fragment: WalletTokenDetailEvmFragment
) : (TokenInfoJoinSplTokenRates) -> Unit {

    override fun invoke(tokenJoin: TokenInfoJoinSplTokenRates) {
        fragment.binding.run {
            // 绑定token信息
            setToken(tokenJoin)

            // 余额信息更新
            tvAmount.text = AmountFormatter.formatTokenAmount(
                tokenJoin.tokenInfo.amount,
                tokenJoin.tokenInfo.decimals,
                "",
                "",
                9
            )

            // 资产估值更新
            val formattedBalance = AmountFormatter.formatRawAmount(
                tokenJoin.rate ?: 0.0,
                tokenJoin.tokenInfo.amount,
                tokenJoin.tokenInfo.decimals,
                "\u2248${ParticleNetwork.getFiatCoin().symbol}",
                ""
            )
            // A missing rate is treated as 0.0, so the value text is still formatted rather than
            // left unset.
            tvValue.text = formattedBalance

            // tokenSymbol更新
            tvSymbol.text = when {
                // Symbol fallback order is the token's own symbol, then the joined row's symbol,
                // then the contract address.
                !TextUtils.isEmpty(tokenJoin.tokenInfo.tokenSymbol) -> tokenJoin.tokenInfo.tokenSymbol
                !TextUtils.isEmpty(tokenJoin.symbol) -> tokenJoin.symbol
                // Long addresses are cut to their first five characters, for example "0x1234abcd"
                // shows as "0x123"; an address of five or fewer characters is shown whole.
                tokenJoin.tokenInfo.address.length > 5 -> tokenJoin.tokenInfo.address.substring(0, 5)
                else -> tokenJoin.tokenInfo.address
            }
        }
    }
}
