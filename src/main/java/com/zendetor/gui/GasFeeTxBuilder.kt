/*
 * Builds EVM transaction payloads for native-coin, ERC-20 and NFT sends, choosing an EIP-1559 or a
 * legacy layout from the current chain's info. Amounts are scaled to base units by the decimals of
 * the native currency or of the stored token record. Gas limits are hex-encoded, and fee values go
 * through the gwei-to-hex helper. stringValue turns the fee mode into the text level put on legacy
 * payloads and on NFT payloads of both layouts.
 */
package com.zendetor.gui

import com.zendetor.api.getEvm
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.TxAction
import com.zendetor.base.utils.gweiToHexStr
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.Constants
import com.blankj.utilcode.util.LogUtils
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow
import org.p2p.solanaj.core.ITransactionData

object GasFeeTxBuilder {

    @JvmStatic
    fun stringValue(gasFeeMode: GasFeeMode): String = when (gasFeeMode) {
        GasFeeMode.slow -> "low"
        GasFeeMode.standard -> "medium"
        GasFeeMode.fastest -> "high"
        else -> "custom"
    }

    /**
     * Native sends carry the amount in value with empty data "0x". Token sends carry zero value,
     * are addressed to the token contract and hold the encoded ERC-20 transfer as data.
     */
    suspend fun buildTransactionData(
        gasFeeMode: GasFeeMode,
        tokenAddress: String,
        toAddress: String,
        amount: Double,
        gasLimit: Int?,
        priorityFee: Double?,
        maxFee: Double?
    ): ITransactionData {
        val to: String
        val value: String
        val transferData: String
        if (tokenAddress == Constants.NATIVE) {
            to = toAddress
            transferData = "0x"
            // Amount times 10^decimals, truncated toward zero: 1.5 at 18 decimals gives
            // 1500000000000000000, written as 0x14d1120d7b160000.
            val amt = amount.toBigDecimal().multiply(
                BigDecimal.valueOf(10.0.pow(ParticleNetwork.getChainInfo().nativeCurrency.decimals.toDouble())))
                .toBigInteger()
            value = amt.toString(16).let { "0x$it" }
        } else {
            to = tokenAddress
            value = "0x0"
            // Decimals come from the stored token record matched by wallet address, chain name,
            // chain id and token address.
            val tokenInfoJoin = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                tokenAddress)
            val decimals = tokenInfoJoin.tokenInfo.decimals
            LogUtils.d("tokenInfoJoin", decimals)
            // Same scaling as the native case: 2 tokens at 6 decimals gives 2000000, kept as a
            // decimal string and turned back into a BigInteger for the transfer call.
            val decimalsNum = amount.toBigDecimal().multiply(BigDecimal.valueOf(10.0.pow(decimals.toDouble())))
                .toBigInteger().toString()
            transferData = ParticleNetwork.getEvm().erc20Transfer(tokenAddress, toAddress, decimalsNum.toBigInteger())
        }
        var transactionData: ITransactionData
        // Null gas limit or fee inputs stay null in the hex fields and are not filled in here.
        // This EIP-1559 payload takes no fee level, so gasFeeMode is not used in this branch.
        if (ParticleNetwork.getChainInfo().isEIP1559Supported()) {
            val chainId = ParticleNetwork.getChainId().toString().toHexStr()
            val from = ParticleWallet.getWalletAddress()
            val gasLimitHex = gasLimit?.toString()?.toHexStr()
            val maxFeeHex = maxFee?.toString()?.gweiToHexStr()
            val priorityFeeHex = priorityFee?.toString()?.gweiToHexStr()
            transactionData = EIP1559TransactionData(chainId, from, to, value, transferData,
                gasLimit = gasLimitHex, maxPriorityFeePerGas = priorityFeeHex, maxFeePerGas = maxFeeHex)
        } else {
            val chainId = ParticleNetwork.getChainId().toString().toHexStr()
            val from = ParticleWallet.getWalletAddress()
            // Legacy chains get a single gas price, taken from maxFee; priorityFee is not used in
            // this branch.
            val gasPrice = maxFee?.toString()?.gweiToHexStr()
            val gasLimitHex = gasLimit?.toString()?.toHexStr()
            val type = TxAction.normal.toString()
            val gasFeeModeHumanReadable = stringValue(gasFeeMode)
            transactionData = LegacyTransactionData(
                chainId, from, to, value, transferData,
                "0x0", gasPrice, gasLimitHex,
                action = type, gasFeeLevel = gasFeeModeHumanReadable)
        }
        return transactionData
    }

    /**
     * Sends an NFT by calling its contract with zero value. ERC-721 uses safeTransferFrom with the
     * token id; ERC-1155 also passes the amount and empty bytes "0x", so amount matters only for
     * ERC-1155.
     */
    suspend fun buildNftTransactionData(
        isErc1155: Boolean,
        gasFeeMode: GasFeeMode,
        contractAddress: String,
        fromAddress: String,
        toAddress: String,
        tokenId: String,
        gasLimit: Int?,
        priorityFee: Double?,
        maxFee: Double?,
        amount: BigInteger
    ): ITransactionData {
        val evm = ParticleNetwork.getEvm()
        val data: String
        if (!isErc1155) {
            data = evm.erc721SafeTransferFrom(contractAddress, fromAddress, toAddress, tokenId)
        } else {
            data = evm.erc1155SafeTransferFrom(
                contractAddress, fromAddress, toAddress, tokenId,
                amount, "0x")
        }
        var transactionData: ITransactionData
        if (ParticleNetwork.getChainInfo().isEIP1559Supported()) {
            val chainId = ParticleNetwork.getChainId().toString().toHexStr()
            val from = ParticleWallet.getWalletAddress()
            val gasLimitHex = gasLimit?.toString()?.toHexStr()
            val priorityFeeHex = priorityFee?.toString()?.gweiToHexStr()
            val maxFeeHex = maxFee?.toString()?.gweiToHexStr()
            // Unlike the payload in buildTransactionData, this EIP-1559 payload also carries the
            // action and the fee level text.
            transactionData = EIP1559TransactionData(chainId, from, contractAddress, "0x0", data,
                "0x0", gasLimitHex, "0x2", priorityFeeHex, maxFeeHex,
                action = TxAction.normal.toString(), gasFeeLevel = stringValue(gasFeeMode))
        } else {
            val chainId = ParticleNetwork.getChainId().toString().toHexStr()
            val from = ParticleWallet.getWalletAddress()
            val gasPrice = maxFee?.toString()?.gweiToHexStr()
            val gasLimitHex = gasLimit?.toString()?.toHexStr()
            transactionData = LegacyTransactionData(chainId, from, contractAddress, "0x0", data,
                "0x0", gasPrice, gasLimitHex, action = TxAction.normal.toString(),
                gasFeeLevel = stringValue(gasFeeMode))
        }
        return transactionData
    }
}
