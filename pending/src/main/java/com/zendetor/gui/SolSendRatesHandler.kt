/*
 * Applies a token picked for sending to the send screen: it clears the amount, stores the token,
 * loads its logo, and fills in the symbol, the maximum label and a prefilled amount.
 */
package com.zendetor.gui

import android.text.TextUtils
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import com.zendetor.gui.utils.Constants
import java.math.BigDecimal
import kotlin.math.pow

class SolSendRatesHandler(private val fragment: WalletSolSendFragment) :
    Function1<TokenInfoJoinSplTokenRates, Unit> {
    override fun invoke(it: TokenInfoJoinSplTokenRates) {
        (fragment.binding as WalletSolSendBinding).amountInput.setText("")
        fragment.tokenInfo = it
        TokenLogoLoader.loadTokenLogo(
            it, (fragment.binding as WalletSolSendBinding).tokenLogo
        )
        (fragment.binding as WalletSolSendBinding).symbol = if (it.tokenInfo.address == Constants.NATIVE) {
            ParticleNetwork.getChainInfo().nativeCurrency.symbol
        } else {
            if (!TextUtils.isEmpty(it.symbol)) it.symbol!! else NumberFormatUtils.shortenAddress(
                it.tokenInfo.address
            )
        }
        (fragment.binding as WalletSolSendBinding).maxLabel.text = AmountFormatter.formatTokenAmount(
            it.tokenInfo.amount, it.tokenInfo.decimals, ParticleNetwork.getContext()
                .getString(R.string.pn_send_max) + "(", " " + (if (fragment.token == Constants.NATIVE) ParticleNetwork.getChainInfo().nativeCurrency.symbol else it.symbol)
                .orEmpty() + ")", 9
        )

        // Prefill the input with the requested amount converted from the smallest unit
        BigDecimal.valueOf(fragment.amount.toDouble())
            .divide(BigDecimal(10.0.pow(it.tokenInfo.decimals.toDouble()))).apply {
                // For example, amount 1500000000 with 9 decimals gives 1.5 and is written as
                // "1.5"; zero or less leaves the input cleared from the start.
                if (this > BigDecimal.valueOf(0)) {
                    (fragment.binding as WalletSolSendBinding).amountInput.setText("${this.toDouble()}")
                }
            }
    }
}
