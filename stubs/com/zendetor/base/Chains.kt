// Stand-in for the outside module com.zendetor.base: the chain kinds behind network.particle.chains.ChainInfo,
// and the ChainInfo extensions telling what a chain supports.
package com.zendetor.base

import com.zendetor.base.model.ChainType
import network.particle.chains.ChainInfo
import network.particle.chains.NativeCurrency

open class EvmChain(
    id: Long, name: String, network: String, nativeCurrency: NativeCurrency, icon: String,
    blockExplorerUrl: String, features: Set<String>, nativeIcon: String? = null,
) : ChainInfo(id, name, network, nativeCurrency, icon, blockExplorerUrl, ChainType.EVM, features, nativeIcon)

class SolanaChain(id: Long, network: String, blockExplorerUrl: String, features: Set<String>) : ChainInfo(
    id, "Solana", network, NativeCurrency("Solana", "SOL", 9), "https://static.wallet.example/chains/solana.png",
    blockExplorerUrl, ChainType.Solana, features
)

class TronChain(id: Long, network: String, blockExplorerUrl: String, features: Set<String>) : EvmChain(
    id, "Tron", network, NativeCurrency("TRON", "TRX", 6), "https://static.wallet.example/chains/tron.png",
    blockExplorerUrl, features
)

@get:JvmName("isTronValue")
val ChainInfo.isTron: Boolean get() = this is TronChain
fun ChainInfo.isTron(): Boolean = isTron

@get:JvmName("isSupportedSwapValue")
val ChainInfo.isSupportedSwap: Boolean get() = "swap" in features
fun ChainInfo.isSupportedSwap(): Boolean = isSupportedSwap
@JvmName("isSupportedSwapOf")
fun isSupportedSwap(chainInfo: ChainInfo): Boolean = chainInfo.isSupportedSwap

/** Swap through a dapp page, offered where the built-in swap is missing. */
@get:JvmName("isSupportedDAppSwapValue")
val ChainInfo.isSupportedDAppSwap: Boolean get() = "dappswap" in features
fun ChainInfo.isSupportedDAppSwap(): Boolean = isSupportedDAppSwap
@JvmName("isSupportedDAppSwapOf")
fun isSupportedDAppSwap(chainInfo: ChainInfo): Boolean = chainInfo.isSupportedDAppSwap

@get:JvmName("isSupportedBuyValue")
val ChainInfo.isSupportedBuy: Boolean get() = "buy" in features
fun ChainInfo.isSupportedBuy(): Boolean = isSupportedBuy

@get:JvmName("isSupportedDIDValue")
val ChainInfo.isSupportedDID: Boolean get() = "did" in features
fun ChainInfo.isSupportedDID(): Boolean = isSupportedDID

@get:JvmName("isSupportedBridgeValue")
val ChainInfo.isSupportedBridge: Boolean get() = "bridge" in features
fun ChainInfo.isSupportedBridge(): Boolean = isSupportedBridge

@get:JvmName("isSupportedERC4337Value")
val ChainInfo.isSupportedERC4337: Boolean get() = "erc4337" in features
fun ChainInfo.isSupportedERC4337(): Boolean = isSupportedERC4337

fun ChainInfo.getDAppSwapUrl(): String = "https://swap.wallet.example/?chainId=$id"

fun ChainInfo.Companion.getSupportedBridgeChains(): List<ChainInfo> =
    getAllChains().filter { it.isSupportedBridge }

/** Native coin placeholder address of EVM token lists. */
fun String.isEvmNativeAddress(): Boolean =
    equals("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", ignoreCase = true) ||
        equals("0x0000000000000000000000000000000000000000") || equals("native", ignoreCase = true)

@JvmName("isEvmNativeAddressOf")
fun isEvmNativeAddress(address: String): Boolean = address.isEvmNativeAddress()
