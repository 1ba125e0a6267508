/*
 * Estimates the cost of sending a bridge quote's transaction and prices token amounts in the
 * chosen fiat currency. Both fee methods read the gas limit and value from the quote and add a fee
 * from gasFeeWei. When the source token is native, they then subtract the bridged amount so that
 * only the extra cost remains. estimateGasFee formats that figure while calculateGasDelta returns
 * raw wei, and formatFiatValue depends on fetchTokenPrice for its rate.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.RpcOutput
import com.zendetor.api.infrastructure.net.data.resp.BridgeGetQuoteResp
import com.zendetor.api.infrastructure.net.data.resp.BridgeGetQuoteToken
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.base.utils.prefixedHexToBigInteger
import network.particle.chains.ChainInfo

import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

import kotlinx.coroutines.delay

class FeeEstimator : BaseViewModel() {
    companion object {
        @JvmField
        var state: Int = 0
    }

    /**
     * A native source token gives value plus fee minus fromTokenAmount in the token's decimals and
     * symbol: value 1 ETH, amount 1 ETH and fee 0.0000525 ETH show 0.0000525 ETH. Any other token
     * shows value plus fee in the source chain's native currency.
     */
    suspend fun estimateGasFee(tx: BridgeGetQuoteResp): String {
        val fromToken = tx.fromToken
        val gasLimit = tx.estimatedGas.prefixedHexToBigInteger()
        val value = tx.tx.value.prefixedHexToBigInteger()
        val expect = BigInteger(tx.fromTokenAmount)
        val isNative = fromToken.address.isEvmNativeAddress()

        if (isNative) {
            val feeNotToken = gasFeeWei(ParticleNetwork.evm.suggestedGasFees(), gasLimit)
            val estimated = value.add(feeNotToken)
            // the bridged native amount is part of the transaction value
            return AmountFormatter.formatTokenAmount(
                estimated.subtract(expect),
                fromToken.decimals,
                "",
                " " + fromToken.symbol,
                fromToken.decimals,
            )
        } else {
            // The symbol comes from fromToken's chain, but the decimals come from tx.fromChainId.
            val fromChain = ChainInfoUtils.findChainById(fromToken.chainId)
            val feeNotToken = gasFeeWei(ParticleNetwork.evm.suggestedGasFees(), gasLimit)
            val estimated = value.add(feeNotToken)
            val decimals = ChainInfoUtils.findChainById(tx.fromChainId).nativeCurrency.decimals
            return AmountFormatter.formatTokenAmount(
                estimated,
                decimals,
                "",
                " " + fromChain.nativeCurrency.symbol,
                decimals,
            )
        }
    }

    /**
     * Same arithmetic as estimateGasFee, returned unformatted; it goes negative when
     * fromTokenAmount exceeds value plus fee.
     */
    suspend fun calculateGasDelta(tx: BridgeGetQuoteResp): BigInteger {
        val fromToken = tx.fromToken
        val gasLimit = tx.estimatedGas.prefixedHexToBigInteger()
        val value = tx.tx.value.prefixedHexToBigInteger()
        val expect = BigInteger(tx.fromTokenAmount)
        val isNative = fromToken.address.isEvmNativeAddress()
        val feeNotToken = gasFeeWei(ParticleNetwork.evm.suggestedGasFees(), gasLimit)
        val estimated = value.add(feeNotToken)

        if (isNative) {
            return estimated.subtract(expect)
        } else {
            return estimated
        }

    }

    suspend fun formatFiatValue(chainId: Long, fromToken: BridgeGetQuoteToken, amount: BigInteger): String {
        val rate = fetchTokenPrice(chainId, fromToken.address)
        // amount is in the token's smallest units, and the formatter scales it by the token's
        // decimals; the rate passes through its string form so BigDecimal gets the printed digits,
        // and toBigInteger truncates the fraction.
        val balanceWei = BigDecimal(amount).multiply(BigDecimal(rate.toString()))
        return AmountFormatter.formatTokenAmount(
            balanceWei.toBigInteger(),
            fromToken.decimals,
            "≈${ParticleNetwork.getFiatCoin().symbol}",
            ""
        )
    }

    /**
     * Returns 0 when the request fails, the result list is empty or the first rate has no
     * currencies, so a missing price reads as zero value.
     */
    suspend fun fetchTokenPrice(chainId: Long, tokenAddress: String): Float {
        val fiat = ParticleNetwork.getFiatCoin().value
        val compareWith = arrayListOf(fiat)
        val prices = ParticleNetwork.evm.getPrice(
            listOf(tokenAddress),
            compareWith,
            ChainInfo.getEvmChain(chainId)
        )

        if (prices.isSuccess && prices.result.isNotEmpty()) {
            val first = prices.result[0]
            val price =
                if (first.currencies.isNotEmpty()) first.currencies[0].price else null
            return price?.toFloat() ?: 0f
        }

        return 0F
    }

    // maxFeePerGas is given in gwei
    private fun gasFeeWei(source: RpcOutput<*>, gasLimit: BigInteger): BigInteger {

        val maxFeePerGas = (source.result as EvmGasResult).high.maxFeePerGas.toDouble()

        // Converts gwei to wei, then multiplies by the limit: 2.5 gwei × 1e9 × 21000 gas =
        // 52,500,000,000,000 wei, with the fraction below one wei truncated.
        return BigDecimal.valueOf(maxFeePerGas)
            .multiply(BigDecimal.valueOf(10.0.pow(9)))
            .multiply(BigDecimal(gasLimit))
            .toBigInteger()
    }

    suspend fun awaitTransactionConfirmation(hash: String): Boolean {
        // Makes one confirmation check after a fixed three-second wait.
        delay(3000)

        val rpc = ParticleNetwork.evm
        return rpc.checkTransactionConfirmed(hash)
    }

}
