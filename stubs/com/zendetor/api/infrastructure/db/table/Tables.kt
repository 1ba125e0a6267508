// Stand-in for the outside module com.zendetor.api: rows of the api's own tables (kept in memory by the DAOs).
package com.zendetor.api.infrastructure.db.table

import com.zendetor.api.infrastructure.net.data.resp.EstimatedChangesNative
import com.zendetor.api.infrastructure.net.data.resp.EstimatedChangesNft
import com.zendetor.api.infrastructure.net.data.resp.EstimatedChangesToken
import com.zendetor.api.infrastructure.net.data.resp.NFTData
import com.zendetor.api.infrastructure.net.data.resp.SolNftData
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.math.BigInteger

@Parcelize
data class WalletInfo(
    var address: String,
    var chainName: String,
    var chainId: Long,
    var isSelected: Int,
    var name: String,
    var walletName: String,
    var updateTime: Long = System.currentTimeMillis(),
    var privateKey: String? = null,
    var aaName: String = "",
) : Parcelable {
    val walletType: String get() = walletName

    fun getWalletAddress(): String = address

    companion object {
        @JvmStatic
        fun createWallet(address: String, chainName: String, chainId: Long, isSelected: Int, name: String, walletName: String) =
            WalletInfo(address, chainName, chainId, isSelected, name, walletName)

        /** A wallet imported from a private key; the key stays with the row for signing. */
        @JvmStatic
        fun createETHImportWallet(address: String, chainName: String, chainId: Long, isSelected: Int, privateKey: String) =
            WalletInfo(address, chainName, chainId, isSelected, "", "EVMConnect", privateKey = privateKey)

        @JvmStatic
        fun createSOLImportWallet(address: String, chainName: String, chainId: Long, isSelected: Int, privateKey: String) =
            WalletInfo(address, chainName, chainId, isSelected, "", "SolanaConnect", privateKey = privateKey)
    }
}

enum class WalletType { PN_WALLET, CONNECT_WALLET }

data class TokenInfo(
    val owner: String,
    val chainName: String,
    val chainId: Long,
    val address: String,
    val symbol: String?,
    var amount: BigInteger,
    val decimals: Int,
    val contractType: Int,
    var updateTime: Long,
    val javaLamports: BigInteger,
) : Serializable {
    /** 1 displayed, 0 not added, -2 hidden, -3 shown though suspicious, 10/20 separator rows. */
    @get:JvmName("displayStateValue")
    var displayState: Int = 1

    val tokenSymbol: String? get() = symbol

    @get:JvmName("isNativeToken")
    val isNative: Boolean get() = address == NATIVE

    fun isNative(): Boolean = address == NATIVE

    fun getDisplayState(): Int = displayState

    fun displayName(): String = if (!symbol.isNullOrEmpty()) symbol else address

    companion object {
        const val NATIVE = "native"
    }
}

data class SplToken(
    val chainName: String,
    val chainId: Long,
    val tokenAddress: String,
    val symbol: String?,
    val decimals: Int,
    val name: String?,
    val tokenIcon: String?,
    val sortId: Int = 0,
    var source: Int = 1,
    var thirdPay: String? = null,
) : Serializable {
    val address: String @JvmName("addressValue") get() = tokenAddress
    val logoURI: String? get() = tokenIcon
    fun getAddress(): String = tokenAddress
}

enum class SPLTokenThirdPayType { binancePay }

object SplTokenSource {
    const val LIST = 1
    const val CUSTOM = 2
    const val SUSPICIOUS = 3

    @JvmStatic
    fun all(): List<Int> = listOf(LIST, CUSTOM, SUSPICIOUS)

    @JvmStatic
    fun hiddenSuspicious(): List<Int> = listOf(LIST, CUSTOM)
}

data class KeyValue(
    val type: String,
    val key: String,
    val updateTime: Long,
    val value: String = "",
) : Serializable

data class MetaInfoKV(val key: String, val value: String) : Serializable

data class AddressInfo(
    val owner: String,
    val chainType: String,
    val address: String,
    var nickname: String,
    val create_at: Long,
    var update_at: Long,
    var id: Long = 0L,
) : Serializable {
    val name: String get() = nickname
}

data class NftInfo(
    val chainName: String,
    val chainId: Long,
    val mint: String,
    val tokenId: String,
    val name: String?,
    val nftName: String?,
    val symbol: String?,
    val image: String?,
    val animationUrl: String?,
    val description: String?,
    val externalUrl: String?,
    val tokenBalance: Int?,
    val isSemiFungible: Boolean,
    val isScamNFT: Boolean,
    val sellerFeeBasisPoints: Int,
    val owner: String,
    val updateTime: Long = System.currentTimeMillis(),
    val evmData: NFTData? = null,
    val solData: SolNftData? = null,
) : Serializable {
    /** True when the animation is a 3D model. */
    fun is3d(): Boolean = animationUrl?.substringBefore('?')?.lowercase()?.let { it.endsWith(".glb") || it.endsWith(".gltf") } == true
}

enum class TransStatus { ALL, SEND, OUT, RECEIVE, IN, FAIL, FAILED }

enum class TransInfoInOutStatus { SEND, RECEIVE, UNKNOWN }

enum class DeserializedDataType(val value: String) {
    NativeSend("native_send"),
    NativeReceive("native_receive"),
    Rss3NativeSend("rss3_native_send"),
    Rss3NativeReceive("rss3_native_receive"),
    Rss3TokenSend("rss3_token_send"),
    Rss3TokenReceive("rss3_token_receive"),
    Rss3Erc20Approve("rss3_erc20_approve"),
    Rss3Erc20Burn("rss3_erc20_burn"),
    Rss3NftSend("rss3_nft_send"),
    Rss3NftReceive("rss3_nft_receive"),
    Rss3NftApprove("rss3_nft_approve"),
    Rss3NftMint("rss3_nft_mint"),
    Rss3NftBuy("rss3_nft_buy"),
    Rss3Swap("rss3_swap"),
    Other("other"),
}

data class EstimatedChanges(
    val natives: List<EstimatedChangesNative> = emptyList(),
    val tokens: List<EstimatedChangesToken> = emptyList(),
    val nfts: List<EstimatedChangesNft> = emptyList(),
) : Serializable

data class DeserializedData(
    val type: String,
    val estimatedChanges: EstimatedChanges,
) : Serializable

/** An EVM transaction as listed for a wallet. */
data class TransInfoEvm(
    val hash: String,
    val from: String,
    val to: String,
    val value: String,
    val data: String,
    val nonce: String,
    val gasLimit: String,
    val gasPrice: String,
    val maxFeePerGas: String?,
    val maxPriorityFeePerGas: String?,
    val fees: String,
    val status: Int,
    val timestamp: Long,
    val chainName: String,
    val chainId: Long,
    val deserializedData: DeserializedData?,
) : Serializable {
    enum class Status(val num: Int) { Pending(0), Success(1), Failed(2), Local(3) }
}

/** A stored EVM transaction row. */
data class EvmTrans(
    val owner: String,
    val chainName: String,
    val chainId: Long,
    val mint: String,
    val hash: String,
    val status: Int,
    val timestamp: Long,
    val transInfo: TransInfoEvm,
) : Serializable

data class TransInfoData(
    val sender: String?,
    val receiver: String?,
    val lamportsTransfered: Long?,
    val amountTransfered: Long?,
    val mint: String?,
    val symbol: String? = null,
    val decimals: Int? = null,
) : Serializable

/** A Solana transaction row; status is "success" or "failed". */
data class TransInfo(
    val owner: String,
    val chainName: String,
    val chainId: Long,
    val signature: String,
    val blockTime: Long,
    val status: String?,
    val type: String,
    val data: TransInfoData?,
    val mint: String,
    val lamportsFee: Long,
    val from: String?,
    val to: String?,
) : Serializable {
    val hash: String get() = signature
    val isSuccess: Boolean get() = status == STATUS_SUCCESS

    enum class Type(val value: String) {
        TransferSol("transfer-sol"),
        TransferToken("transfer-token"),
        Unknown("unknown"),
        Other("other"),
    }

    companion object {
        const val STATUS_SUCCESS = "success"
        const val STATUS_FAILED = "failed"
    }
}
