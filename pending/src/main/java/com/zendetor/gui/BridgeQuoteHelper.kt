/*
 * Works out the cost side of a bridge quote: fee text, a fiat estimate and a raw remaining cost,
 * using suggested gas fees and token prices from ParticleNetwork.getEvm(). formatGasFeeText and
 * estimateRemainingCost use the same arithmetic. It multiplies maxFeePerGas by 10^9 and by the
 * decoded estimatedGas, then adds the hex tx value. When the from token is the native coin, it
 * also subtracts the from amount. formatFiatValue depends on fetchTokenPrice, which returns 0 when
 * no price comes back. The class declares no fields of its own, so each suspend method works only
 * from its arguments and fresh network calls.
 */
package com.zendetor.gui

import com.zendetor.api.getEvm
import com.zendetor.api.infrastructure.net.data.resp.BridgeGetQuoteResp
import com.zendetor.api.infrastructure.net.data.resp.BridgeGetQuoteToken
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.base.utils.prefixedHexToBigInteger
import kotlinx.coroutines.delay
import network.particle.chains.ChainInfo
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

class BridgeQuoteHelper : BaseViewModel() {

    suspend fun formatGasFeeText(getQuoteResp: BridgeGetQuoteResp): String {
        val fromToken = getQuoteResp.fromToken
        val toToken = getQuoteResp.toToken

        // estimatedGas and tx.value are decoded as 0x-prefixed hex, but fromTokenAmount is parsed
        // as a plain decimal string, so a hex amount there makes BigInteger throw
        // NumberFormatException.
        val estimatedGas = getQuoteResp.estimatedGas.prefixedHexToBigInteger()
        val txValue = getQuoteResp.tx.value.prefixedHexToBigInteger()
        val fromTokenAmount = BigInteger(getQuoteResp.fromTokenAmount)

        return if (fromToken.address.isEvmNativeAddress()) {
            val suggestedGas = ParticleNetwork.getEvm().suggestedGasFees().result
            // Example: maxFeePerGas 2.5 and estimatedGas 0x5208 (21000) give 2.5 × 10^9 × 21000 =
            // 52,500,000,000,000; toBigInteger drops any fractional part.
            val totalGas = BigDecimal.valueOf(suggestedGas.high.maxFeePerGas.toDouble())
                .multiply(BigDecimal.valueOf(10.0.pow(9)))
                .multiply(BigDecimal(estimatedGas))
                .toBigInteger()
            // For a native from token, the sent amount is taken back out of txValue, so only the
            // value beyond the bridged amount plus gas is shown as the fee.
            val gasFee = txValue + totalGas - fromTokenAmount
            AmountFormatter.formatTokenAmount(
                amount = gasFee,
                decimals = fromToken.decimals,
                leftHint = "",
                rightHint = " " + fromToken.symbol,
                viewAmountDecimals = fromToken.decimals
            )
        } else {
            // A non-native token pays gas in the chain's native coin, so the symbol and decimals
            // come from ChainHelper chain info instead of fromToken.
            val gasChainInfo = ChainHelper.getChainInfo(fromToken.chainId)
            val suggestedGas = ParticleNetwork.getEvm().suggestedGasFees().result
            val totalGas = BigDecimal.valueOf(suggestedGas.high.maxFeePerGas.toDouble())
                .multiply(BigDecimal.valueOf(10.0.pow(9)))
                .multiply(BigDecimal(estimatedGas))
                .toBigInteger()
            val gasFee = txValue + totalGas
            val gasFeeChainInfo = ChainHelper.getChainInfo(getQuoteResp.fromChainId)
            AmountFormatter.formatTokenAmount(
                amount = gasFee,
                decimals = gasFeeChainInfo.nativeCurrency.decimals,
                leftHint = "",
                rightHint = " " + gasChainInfo.nativeCurrency.symbol,
                viewAmountDecimals = gasFeeChainInfo.nativeCurrency.decimals
            )
        }
    }

    suspend fun waitForTxConfirmed(txHash: String) : Any{
        // The fixed 3000 ms pause comes before one confirmation check; there is no retry, so the
        // caller gets whatever that single check returns.
        delay(3000)
        return ParticleNetwork.getEvm().checkTransactionConfirmed(txHash)

    }

    suspend fun formatFiatValue(
        fromChainId: Long,
        fromToken: BridgeGetQuoteToken,
        fromTokenAmount: BigInteger
    ): String {
        // The Float goes through toString so BigDecimal gets the printed digits, not the float's
        // full binary expansion.
        return BigDecimal(fetchTokenPrice(fromChainId, fromToken.address).toString()).run {
            AmountFormatter.formatTokenAmount(
                amount = BigDecimal(fromTokenAmount).multiply(this).toBigInteger(),
                decimals = fromToken.decimals,
                leftHint = "≈" + ParticleNetwork.getFiatCoin().symbol,
                rightHint = ""
            )
        }
    }

    suspend fun fetchTokenPrice(
        fromChainId: Long,
        fromAddress: String
    ): Float {
        return ParticleNetwork.getEvm().getPrice(
            listOf(fromAddress),
            arrayListOf(ParticleNetwork.getFiatCoin().value),
            ChainInfo.getEvmChain(fromChainId)
        ).run {
            // A failed call, an empty result or an empty currency list each give 0f, and only the
            // first entry and its first currency are read.
            if (isSuccess && result.isNotEmpty()) {
                result[0].currencies.run {
                    if (isNotEmpty()) {
                        this[0].price.toFloat()
                    } else {
                        0f
                    }
                }
            } else {
                0f
            }
        }
    }

    suspend fun estimateRemainingCost(getQuoteResp: BridgeGetQuoteResp): BigInteger {

        val fromToken = getQuoteResp.fromToken

        val estimatedGas = getQuoteResp.estimatedGas.prefixedHexToBigInteger()
        val txValue = getQuoteResp.tx.value.prefixedHexToBigInteger()
        val fromTokenAmount = BigInteger(getQuoteResp.fromTokenAmount)

        // Same branches and numbers as formatGasFeeText, returned as raw smallest-unit value
        // without formatting.
        val remainingCost = if (fromToken.address.isEvmNativeAddress()) {
            val suggestedGas = ParticleNetwork.getEvm().suggestedGasFees().result
            val totalGas = BigDecimal.valueOf(suggestedGas.high.maxFeePerGas.toDouble())
                .multiply(BigDecimal.valueOf(10.0.pow(9)))
                .multiply(BigDecimal(estimatedGas))
                .toBigInteger()
            txValue + totalGas - fromTokenAmount

        } else {
            val suggestedGas = ParticleNetwork.getEvm().suggestedGasFees().result
            val totalGas = BigDecimal.valueOf(suggestedGas.high.maxFeePerGas.toDouble())
                .multiply(BigDecimal.valueOf(10.0.pow(9)))
                .multiply(BigDecimal(estimatedGas))
                .toBigInteger()
            txValue + totalGas
        }

        return remainingCost

    }
}
