/*
 * Handles a token picked on the EVM send screen: it clears the amount, stores the token on the
 * fragment, fills the binding with its symbol, icon and max-send label, and restores any positive
 * toAmount converted by the token's decimals. It then caches the rate and asks the fragment to
 * estimate the fee. Extending Lambda with arity 1 lets it be passed where a
 * (TokenInfoJoinSplTokenRates) -> Unit is expected.
 */
package com.zendetor.gui

import android.text.TextUtils
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.utils.Constants
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda
import kotlin.math.pow

class EvmSendRatesLambda(private val fragment: WalletEvmSendFragment) :
    Lambda<Unit>(1), Function1<TokenInfoJoinSplTokenRates, Unit> {
    override fun invoke(tokenInfoJoinSplTokenRates: TokenInfoJoinSplTokenRates) {
        // The cast assumes the fragment inflated a WalletEvmSendBinding, and getBinding throws if
        // the fragment's view has been destroyed.
        val fragmentWalletEvmSendBinding = fragment.getBinding() as WalletEvmSendBinding
        fragmentWalletEvmSendBinding.amountInput.setText("")
        fragment.selectedToken = tokenInfoJoinSplTokenRates
        // The symbol falls back from tokenSymbol to symbol, then to the first five characters of
        // the address, so an address "0xAbCdEf" shows as "0xAbC"; an address of five characters or
        // fewer is shown whole.
        val symbol2 = when {
            !TextUtils.isEmpty(tokenInfoJoinSplTokenRates.tokenInfo.tokenSymbol) -> tokenInfoJoinSplTokenRates.tokenInfo.tokenSymbol!!
            !TextUtils.isEmpty(tokenInfoJoinSplTokenRates.symbol) -> tokenInfoJoinSplTokenRates.symbol!!
            tokenInfoJoinSplTokenRates.tokenInfo.address.length > 5 -> tokenInfoJoinSplTokenRates.tokenInfo.address.substring(
                0,
                5
            )
            else -> tokenInfoJoinSplTokenRates.tokenInfo.address
        }
        fragmentWalletEvmSendBinding.tokenInfo = tokenInfoJoinSplTokenRates
        fragmentWalletEvmSendBinding.tokenIcon = tokenInfoJoinSplTokenRates.logoURI
        fragmentWalletEvmSendBinding.tokenSymbol = symbol2
        // The label ends with an open bracket, and symbolText below supplies the closing one.
        fragmentWalletEvmSendBinding.sendMaxText.text =
            formatTokenAmount(
                tokenInfoJoinSplTokenRates.tokenInfo.amount,
                tokenInfoJoinSplTokenRates.tokenInfo.decimals,
                fragment.getString(R.string.pn_send_max) + "(",
                "", 9
            )
        // The native token takes the current chain's native currency symbol; any other token shows
        // its trimmed symbol, or just ")" when it has none.
        fragmentWalletEvmSendBinding.symbolText.text =
            if (tokenInfoJoinSplTokenRates.tokenInfo.address == Constants.NATIVE) {
                " " + ParticleNetwork.chainInfo.nativeCurrency.symbol + ")"
            } else {
                if (!TextUtils.isEmpty(tokenInfoJoinSplTokenRates.symbol)) " " + tokenInfoJoinSplTokenRates.symbol!!
                    .trim() + ")" else ")"
            }
        // The raw amount is scaled down by 10^decimals, for example toAmount 1500000 with 6
        // decimals gives 1.5. A power of ten always divides to a terminating decimal, so the
        // unscaled divide does not throw.
        val decimal = BigDecimal.valueOf(fragment.toAmount.toDouble())
            .divide(BigDecimal(10.0.pow(tokenInfoJoinSplTokenRates.tokenInfo.decimals.toDouble())))
        // The input is filled only for a positive amount; zero leaves it empty as cleared above.
        if (decimal.compareTo(BigDecimal.valueOf(0L)) > 0) {
            fragmentWalletEvmSendBinding.amountInput.setText(decimal.toDouble().toString())
        }
        // selectedToken was set a few lines earlier, so the !! holds, and a missing rate is cached
        // as 0.0.
        fragment.cachedRate = fragment.selectedToken!!.rate ?: 0.0
        // This runs last so the estimate sees the new token and rate.
        fragment.estimateFee()
    }
}
