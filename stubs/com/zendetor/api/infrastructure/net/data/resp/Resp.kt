// Stand-in for the outside module com.zendetor.api: response data of the api's calls.
package com.zendetor.api.infrastructure.net.data.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.math.BigInteger

/** One fee level, in gwei. */
@Parcelize
data class EvmGasInfo(
    val maxFeePerGas: String,
    val maxPriorityFeePerGas: String,
    val minWaitTime: Long = 0,
    val maxWaitTime: Long = 0,
    val gasLimit: Int? = 21000,
    val baseFee: String? = "0",
) : Parcelable

@Parcelize
data class EvmGasResult(
    val high: EvmGasInfo,
    val medium: EvmGasInfo,
    val low: EvmGasInfo,
    val baseFee: String,
    val network: String = "Stable",
) : Parcelable

data class CurrencyPrice(
    val currency: String,
    val price: Double,
    val change24h: Double,
) : Serializable

data class RateResult(
    val address: String,
    val currencies: List<CurrencyPrice>,
) : Serializable

data class CustomTokenResult(
    val address: String,
    val name: String,
    val symbol: String,
    val decimals: Int,
    val image: String?,
    val amount: String,
) : Serializable

/** One trait of an NFT's metadata. */
data class NFTAttribute(val trait_type: String?, val value: String?) : Serializable

/** Metadata of an EVM NFT. */
data class NFTData(
    val description: String?,
    val attributes: List<NFTAttribute>?,
) : Serializable

/** Metadata of a Solana NFT: the on-chain metadata [data], whose [SolNftMetadata.uriData] is the JSON its uri names. */
data class SolNftData(val data: SolNftMetadata?) : Serializable

data class SolNftMetadata(val name: String?, val symbol: String?, val uri: String?, val uriData: SolNftUriData?) : Serializable

data class SolNftUriData(val description: String?, val image: String?, val attributes: List<NFTAttribute>?) : Serializable

data class EstimatedChangesNative(
    val address: String,
    val amountChange: String,
    val fromAddress: String? = null,
) : Serializable

data class EstimatedChangesToken(
    val address: String,
    val name: String?,
    val symbol: String?,
    val decimals: Int,
    val amountChange: String,
    val image: String? = null,
    val fromAddress: String? = null,
    val toAddress: String? = null,
) : Serializable

data class EstimatedChangesNft(
    val address: String,
    val tokenId: String,
    val name: String?,
    val image: String?,
    val amountChange: String,
    val fromAddress: String? = null,
) : Serializable

data class BridgeSupportedToken(
    val address: String,
    val decimals: Int,
    val name: String?,
    val symbol: String?,
    val logoURI: String?,
    val chainId: Long,
    var amount: BigInteger = BigInteger.ZERO,
    val price: Double = 0.0,
) : Serializable {
    /** Fiat rate of one whole token. */
    val rate: Double? get() = price
}

@Parcelize
data class BridgeGetQuoteToken(
    val address: String,
    val chainId: Long,
    val symbol: String?,
    val decimals: Int,
    val name: String?,
    val logoURI: String?,
    val priceUSD: String = "0",
) : Parcelable

data class BridgeTx(
    val to: String,
    val data: String,
    val value: String,
    val from: String,
    val gasLimit: String,
    val chainId: Long,
) : Serializable

data class BridgeGetQuoteResp(
    val fromToken: BridgeGetQuoteToken,
    val toToken: BridgeGetQuoteToken,
    val fromTokenAmount: String,
    val toTokenAmount: String,
    val toAmountMin: String,
    val estimatedGas: String,
    val executionDuration: Long,
    val fromChainId: Long,
    val tx: BridgeTx,
) : Serializable

data class ApprovedInfo(
    val tokenAddress: String,
    val spender: String,
    val allowance: String,
    val needApprove: Boolean,
    val tx: SwapTx? = null,
) : Serializable {
    val approved: Boolean get() = !needApprove
}

data class BridgeApproveResult(
    val approved: Boolean,
    val allowance: String,
    val tx: BridgeTx?,
) : Serializable

@Parcelize
data class BridgeHistory(
    val fromTransactionHash: String,
    val toTransactionHash: String?,
    val fromToken: BridgeGetQuoteToken,
    val toToken: BridgeGetQuoteToken?,
    val fromTokenAmount: String,
    val toTokenAmount: String?,
    val status: String,
    val createdAt: Long,
    val fromChainId: Long,
    val toChainId: Long,
    val fromAddress: String,
    val toAddress: String,
) : Parcelable {
    val isPending: Boolean get() = status == "PENDING"
    val isDone: Boolean get() = status == "DONE"
    val isFailed: Boolean get() = status == "FAILED"
}

data class QuoteInfoEVM(
    val fromTokenAddress: String,
    val toTokenAddress: String,
    val fromTokenAmount: String,
    val toTokenAmount: String,
    val estimatedGas: String,
    val provider: String = "local",
) : Serializable

data class SwapTx(
    val from: String,
    val to: String,
    val data: String,
    val value: String,
    val gasLimit: String,
) : Serializable

data class ParticleGetSwapResp(
    val fromTokenAddress: String,
    val toTokenAddress: String,
    val fromTokenAmount: String,
    val toTokenAmount: String,
    val tx: SwapTx,
) : Serializable

data class SerializedTransaction(val serialized: String) : Serializable

data class SerializeTransResult(val transaction: SerializedTransaction) : Serializable
