/*
 * Chain helpers for the GUI: a display sort order for chains, icon choice for chains, native
 * currencies and wallets, and chain lookup by id or name with fallbacks.
 */
package com.zendetor.gui

import android.text.TextUtils
import com.connect.common.IParticleConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.data.config.ParticleWalletSetting
import network.particle.chains.ChainInfo

object ChainInfoUtils {
    /**
     * Sort lists of ChainInfo with this comparator; all of its logic is in compareChains.
     */
    val chainComparator: Comparator<ChainInfo> = Comparator { o1: ChainInfo, o2: ChainInfo ->
        compareChains(o1, o2)
    }

    /**
     * Listed names come first, in list order, and within one name the Mainnet entry comes first.
     * Unlisted names follow, ordered case-insensitively by name, then Mainnet first, then by
     * fullname.
     */
    private fun compareChains(o1: ChainInfo, o2: ChainInfo): Int {
        //排序
        val chains = listOf(
            "Solana",
            "Ethereum",
            "BSC",
            "opBNB",
            "Polygon",
            "Avalanche",
            "Moonbeam",
            "Moonriver",
            "Heco",
            "Fantom",
            "Arbitrum",
            "Harmony",
            "Aurora",
            "Optimism",
            "KCC",
            "PlatON",
            "Tron")

        if (chains.contains(o1.name) && chains.contains(o2.name)) {
            //都是符合排序规则的链
            if (o1.name != o2.name) {
                // For example, Ethereum (index 1) against Solana (index 0) gives 1, so Solana
                // sorts first.
                return if (chains.indexOf(o1.name) > chains.indexOf(o2.name)) 1 else -1
            } else if (o1.network == "Mainnet") {
                return -1
            } else if (o2.network == "Mainnet") {
                return 1
            }
            //同名字的测试链和其他测试链
            return 0
        } else if (!chains.contains(o1.name)) {
            //o1是不符合排序规则的链
            if (chains.contains(o2.name)) {
                //o2是符合排序的链
                return 1
            } else if (o1.name != o2.name) {
                //都是不符合排序规则的链
                return o1.name.compareTo(o2.name, ignoreCase = true)
            } else if (o1.network == "Mainnet") {
                return -1
            } else if (o2.network == "Mainnet") {
                return 1
            } else {
                return o1.fullname.compareTo(o2.fullname)
            }
        } else {
            // Only o1 is in the list here, so it sorts ahead of the unlisted o2.
            return -1
        }
    }

    fun getChainIcon(chainInfo: ChainInfo?): String {
        return (chainInfo ?: ParticleNetwork.getChainInfo()).icon
    }

    fun getNativeChainIcon(chainInfo: ChainInfo?): String {
        val finalChainInfo = chainInfo ?: ParticleNetwork.getChainInfo()
        // Chains whose native symbol is ETH or BNB show the Ethereum or BNB Chain icon, and BTC
        // gets a fixed image. Any other chain uses its own native icon if that is non-empty,
        // otherwise its chain icon.
        return when (finalChainInfo.nativeCurrency.symbol) {
            "ETH" -> ChainInfo.ethereum.icon
            "BNB" -> ChainInfo.BNBChain.icon
            "BTC" -> "https://static.assets.example/token-list/btc/native.png"
            else -> {
                if (!TextUtils.isEmpty(finalChainInfo.nativeIcon))
                    finalChainInfo.nativeIcon!!
                else
                    finalChainInfo.icon
            }
        }
    }

    fun getChainInfo(chainName: String, chainId: Long): ChainInfo {
        // Falls back to Ethereum when no chain matches both the id and the name.
        return ChainInfo.getChain(chainId, chainName) ?: ChainInfo.ethereum
    }

    fun findChainById(chainId: Long): ChainInfo {
        // EVM chains are searched before Solana chains, and an id found in neither throws.
        return ChainInfo.getEvmChain(chainId)
            ?: ChainInfo.getSolanaChain(chainId)
            ?: throw RuntimeException("chainId $chainId is not exist")
    }

    /**
     * Returns either a drawable resource id or the adapter's own icon, so callers must handle
     * both. AuthCore always maps to the Particle drawable. An IParticleConnectAdapter uses the
     * configured walletIcon when one is set. A name with no adapter falls back to the Ethereum
     * drawable.
     */
    fun getWalletIcon2(walletName: String): Any {
        return if (walletName == MobileWCWalletName.AuthCore.name)
            R.drawable.pn_ic_wallet_particle
        else
            ParticleConnect.getAdapters().find { adapter ->
                adapter.name == walletName
            }?.run {
                if (this is IParticleConnectAdapter) {
                    if (ParticleWalletSetting.walletIcon != null)
                        return@run ParticleWalletSetting.walletIcon!!
                }
                icon
            }
                ?: R.drawable.pn_ic_chain_ethereum
    }
}
