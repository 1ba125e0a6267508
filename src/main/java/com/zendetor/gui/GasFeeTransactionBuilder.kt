/*
 * Builds unsigned EVM transaction objects for sending native coins, ERC-20 tokens and NFTs from
 * the current wallet. Each builder first works out the call data and value. That is either a plain
 * native transfer or contract call data encoded by the chain's EVM helper. It then converts the
 * optional gas limit and fee numbers to hex strings. The active chain's isEIP1559Supported flag
 * decides whether an EIP1559TransactionData or a LegacyTransactionData comes back, as an
 * ITransactionData.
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
import org.p2p.solanaj.core.ITransactionData
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

object GasFeeTransactionBuilder {

    @JvmStatic
    fun getGasFeeModeName(gasFeeMode: GasFeeMode): String {
        return when (gasFeeMode) {
            GasFeeMode.slow -> "low"
            GasFeeMode.standard -> "medium"
            GasFeeMode.fastest -> "high"
            else -> "custom"
        }
    }

    /**
     * Suspends because the token path reads token decimals from the local database. Null gas
     * arguments stay null in the result rather than being given defaults here.
     */
    suspend fun buildTransactionData(
        gasFeeMode: GasFeeMode,
        contractAddress: String,
        toAddress: String,
        amount: Double,
        gasLimitNum: Int?,
        gasMaxFeeNum: Double?,
        gasPriorityFeeNum: Double?
    ): ITransactionData {
        val data: String
        val value: String
        val toAddressStr: String

        // Native transfers put the amount in value, use empty call data and go straight to the
        // recipient. Token transfers send zero value to the token contract and encode the
        // recipient and amount in data.
        if (contractAddress == Constants.NATIVE) {
            data = "0x"
            // Scales the amount by the native currency decimals and writes it as hex. For example,
            // 1.5 with 18 decimals becomes 1500000000000000000, written "0x14d1120d7b160000".
            // toBigInteger drops any fraction left below the smallest unit.
            value = "0x${
                BigDecimal.valueOf(amount.toString().toDouble())
                    .multiply(
                        BigDecimal.valueOf(
                            10.0.pow(
                                ParticleNetwork.getChainInfo().nativeCurrency.decimals.toDouble()
                            )
                        )
                    )
                    .toBigInteger()
                    .toString(16)
            }"
            toAddressStr = toAddress
        } else {
            // Token decimals come from the stored token info for this wallet, chain and contract,
            // so the token must already be known locally.
            val join = DBService.getTokenInfoDao().getTokenInfoJoinByAddress(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                contractAddress
            )
            val tokenDecimals = join.tokenInfo.decimals
            LogUtils.d("tokenInfoJoin", tokenDecimals)
            // Uses the same scaling as the native path but keeps a decimal string: 2.5 with 6
            // decimals gives "2500000", which is parsed back into the BigInteger that
            // erc20Transfer encodes.
            val tokenValue = BigDecimal.valueOf(amount)
                .multiply(BigDecimal.valueOf(10.0.pow(tokenDecimals.toDouble())))
                .toBigInteger()
                .toString()
            val evm = ParticleNetwork.getEvm()
            data = evm.erc20Transfer(contractAddress, toAddress, BigInteger(tokenValue))
            value = "0x0"
            toAddressStr = contractAddress
        }

        val chainId = ParticleNetwork.getChainId().toString().toHexStr()
        val from = ParticleWallet.getWalletAddress()
        // The gas limit is a plain integer converted to hex, while the two fee values are in gwei
        // and go through gweiToHexStr.
        val gasLimit = gasLimitNum?.toString()?.toHexStr()
        val maxFee = gasMaxFeeNum?.toString()?.gweiToHexStr()
        val gasPriority = gasPriorityFeeNum?.toString()?.gweiToHexStr()

        return if (ParticleNetwork.getChainInfo().isEIP1559Supported) {
            EIP1559TransactionData(
                chainId = chainId,
                from = from,
                to = toAddressStr,
                value = value,
                data = data,
                gasLimit = gasLimit,
                maxFeePerGas = maxFee,
                maxPriorityFeePerGas = gasPriority
            )
        } else {
            LegacyTransactionData(
                chainId = chainId,
                from = from,
                to = toAddressStr,
                value = value,
                data = data,
                nonce = "0x0",
                gasPrice = maxFee,
                gasLimit = gasLimit,
                action = TxAction.normal.toString(),
                gasFeeLevel = getGasFeeModeName(gasFeeMode)
            )
        }
    }

    /**
     * Transfers an NFT by calling its contract with zero value. amountNum is used only for
     * ERC-1155, where "0x" passes empty extra data to the safe transfer.
     */
    suspend fun buildNftTransferData(
        isERC1155: Boolean,
        gasFeeMode: GasFeeMode,
        contractAddress: String,
        from: String,
        to: String,
        tokenID: String,
        gasLimitNum: Int?,
        gasMaxFeeNum: Double?,
        gasPriorityFeeNum: Double?,
        amountNum: BigInteger?
    ): ITransactionData {
        val evm = ParticleNetwork.getEvm()
        val data = when {
            !isERC1155 -> evm.erc721SafeTransferFrom(contractAddress, from, to, tokenID)
            else -> evm.erc1155SafeTransferFrom(contractAddress, from, to, tokenID, amountNum!!, "0x")
        }

        val chainId = ParticleNetwork.getChainId().toString().toHexStr()
        val walletAddress = ParticleWallet.getWalletAddress()
        val gasLimit = gasLimitNum?.toString()?.toHexStr()
        val maxFee = gasMaxFeeNum?.toString()?.gweiToHexStr()
        val gasPriority = gasPriorityFeeNum?.toString()?.gweiToHexStr()

        // Unlike buildTransactionData, both branches here set nonce "0x0", the action and the fee
        // level label, and the EIP-1559 branch also sets type "0x2".
        return if (ParticleNetwork.getChainInfo().isEIP1559Supported) {
            EIP1559TransactionData(
                chainId = chainId,
                from = walletAddress,
                to = contractAddress,
                value = "0x0",
                data = data,
                nonce = "0x0",
                gasLimit = gasLimit,
                type = "0x2",
                maxFeePerGas = maxFee,
                maxPriorityFeePerGas = gasPriority,
                action = TxAction.normal.toString(),
                gasFeeLevel = getGasFeeModeName(gasFeeMode)
            )
        } else {
            LegacyTransactionData(
                chainId = chainId,
                from = walletAddress,
                to = contractAddress,
                value = "0x0",
                data = data,
                nonce = "0x0",
                gasPrice = maxFee,
                gasLimit = gasLimit,
                action = TxAction.normal.toString(),
                gasFeeLevel = getGasFeeModeName(gasFeeMode)
            )
        }
    }
}
