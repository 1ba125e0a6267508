/*
 * Turns a token address and its joined rate row into display balance text, falling back to the
 * local SPL token table when there is no rate row. It also assembles an EVM transaction whose gas
 * limit is either supplied or estimated from the wallet address. Both paths read the
 * ParticleNetwork chain selection at call time, so switching chains between calls changes the
 * result.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.TxAction
import com.zendetor.base.utils.gweiToHexStr
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.utils.Constants
import network.particle.chains.ChainInfo

/**
 * Builds balance text and EVM transaction data; balances, fees and gas estimates come from the
 * chain that ParticleNetwork currently has selected.
 */
object ChainRatesLoader {
    /**
     * With rates present, the amount and decimals come from rates.tokenInfo, which must be
     * non-null or the !! throws; without rates, the balance is reported as zero.
     */
    suspend fun loadTokenBalance(tokenAddress: String, rates: TokenInfoJoinSplTokenRates?): String {
        if (rates != null) {
            // For the native coin the symbol comes from the chain's native currency, not from the
            // rate row.
            val rawSymbol = if (tokenAddress == Constants.NATIVE) {
                ParticleNetwork.getChainInfo().nativeCurrency.symbol
            } else {
                rates.symbol
            }
            // Long symbols are shortened to 10 characters
            val symbol = if (rawSymbol != null && rawSymbol.length > 10) {
                // Example: a 14-character symbol becomes its first 10 characters plus "...", 13
                // characters in all; a null symbol stays null and prints as nothing below.
                rawSymbol.substring(0, 10) + "..."
            } else {
                rawSymbol
            }

            return AmountFormatter.formatTokenAmount(
                rates.tokenInfo!!.amount,
                rates.tokenInfo!!.decimals,
                "",
                " ${symbol ?: ""}",
                9
            )
        }

        // The symbol is looked up for the current chain; a missing token yields "0 " with a
        // trailing space.
        val token =
            DBService.splTokenDao.getSplToken(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                tokenAddress
            )
        val symbol = token?.symbol ?: ""
        return "0 ${symbol}"
    }

    /**
     * Returns EIP1559TransactionData or LegacyTransactionData, depending on whether chainInfo (the
     * current chain when null) supports EIP-1559.
     */
    suspend fun buildTransaction(
        data: String,
        to: String,
        value: String,
        gasLimit: Int?,
        chainInfo: ChainInfo?
    ): EVMTransaction {
        // A null gasLimit triggers an estimate from the wallet address to the target with the same
        // value and data.
        val actualGasLimit = gasLimit ?: GasEstimator.estimateGasForTransaction(
            ParticleWallet.getWalletAddress(),
            to,
            value,
            data,
        )

        val evm = ParticleNetwork.evm
        // Only the high tier of the suggested fees is used, in both the EIP-1559 and legacy
        // branches.
        val gasPrice = evm.suggestedGasFees().result.high

        // chainInfo sets the chain id and the EIP-1559 choice; fees and the gas estimate still come
        // from the current network.
        val chainId = chainInfo?.id ?: ParticleNetwork.getChainId()

        // Example: passing the ChainInfo of another chain puts that chain's id, in hex, into the
        // transaction, while the fees still come from the current chain's suggestion.
        return if ((chainInfo ?: ParticleNetwork.getChainInfo()).isEIP1559Supported) {
            EIP1559TransactionData(
                toHexStr(chainId.toString()),
                ParticleWallet.getWalletAddress(),
                to,
                value,
                data,
                null,
                toHexStr(actualGasLimit.toString()),
                null,
                gweiToHexStr(gasPrice.maxPriorityFeePerGas),
                gweiToHexStr(gasPrice.maxFeePerGas)
            )
        } else {
            // The legacy form reuses maxFeePerGas as its single gas price.
            LegacyTransactionData(
                toHexStr(chainId.toString()),
                ParticleWallet.getWalletAddress(),
                to,
                value,
                data,
                "0x0",
                gweiToHexStr(gasPrice.maxFeePerGas),
                toHexStr(actualGasLimit.toString()),
                null,
                TxAction.normal.toString(),
                "high"
            )
        }
    }
}
