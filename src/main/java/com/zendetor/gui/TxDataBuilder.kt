/*
 * Formats token balances for display and assembles unsigned EVM transaction payloads. Balance text
 * comes from a joined token-and-rate row or, failing that, from a local token lookup. Transactions
 * get a nonce and high-tier gas fees from the network, and take the EIP-1559 or legacy shape
 * depending on the current chain.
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

object TxDataBuilder {
    /**
     * Returns the formatted amount with the symbol as a suffix; with no rate row it falls back to
     * a zero balance using the locally stored symbol.
     */
    suspend fun formatTokenBalance(
        tokenAddress: String, splTokenRates: TokenInfoJoinSplTokenRates?
    ): String {
        return if (splTokenRates != null) {
            var symbol = if (tokenAddress == Constants.NATIVE) {
                ParticleNetwork.getChainInfo().nativeCurrency.symbol
            } else {
                splTokenRates.symbol
            }
            // Long symbols are cut to ten characters plus an ellipsis, so "ABCDEFGHIJKL" becomes
            // "ABCDEFGHIJ...".
            if (symbol != null && symbol.length > 10) {
                symbol = symbol.substring(0, 10) + "..."
            }

            // Throws if the rate row carries no tokenInfo.
            AmountFormatter.formatTokenAmount(
                splTokenRates.tokenInfo!!.amount, splTokenRates.tokenInfo!!.decimals,
                prefix = "", sufix = " ${symbol ?: ""}", 9
            )
        } else {
            val splTokenInfo = DBService.getSplTokenDao().getSplToken(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                tokenAddress
            )
            // A token missing from the database yields "0 " with an empty symbol.
            val symbol = splTokenInfo?.symbol ?: ""
            "0 $symbol"
        }
    }

    /**
     * Returns either EIP1559TransactionData or LegacyTransactionData, so callers must check the
     * runtime type.
     */
    suspend fun buildTransaction(
        data: String,
        to: String,
        value: String,
        _nonce: Int?,
        chainInfo: ChainInfo?,
    ): EVMTransaction {
        // A nonce passed by the caller is used as is; otherwise one is fetched for the wallet
        // address and this call's to, value and data.
        val nonce = _nonce ?: ConnectWalletExp.getNonce(
            ParticleWallet.getWalletAddress(), to, value, data
        )

        val evm = ParticleNetwork.evm
        // Both transaction shapes take their fees from the high tier.
        val gasPrice = evm.suggestedGasFees().result.high
        val chainId = chainInfo?.id ?: ParticleNetwork.getChainId()
        // The shape follows the current network's chain even when chainInfo supplies a different
        // chainId.
        return if (ParticleNetwork.getChainInfo().isEIP1559Supported()) {
            EIP1559TransactionData(
                chainId = chainId.toString().toHexStr(),
                from = ParticleWallet.getWalletAddress(),
                to = to,
                value = value,
                data = data,
                nonce = nonce.toString().toHexStr(),
                maxPriorityFeePerGas = gasPrice.maxPriorityFeePerGas.gweiToHexStr(),
                maxFeePerGas = gasPrice.maxFeePerGas.gweiToHexStr(),
            )
        } else {
            // 传统交易
            LegacyTransactionData(
                chainId = chainId.toString().toHexStr(),
                from = ParticleWallet.getWalletAddress(),
                to = to,
                value = value,
                data = data,
                gasLimit = "0x0",
                gasPrice = gasPrice.maxFeePerGas.gweiToHexStr(),
                nonce = nonce.toString().toHexStr(),
                action = TxAction.normal.toString(),
                gasFeeLevel = "high",
            )
        }
    }
}
