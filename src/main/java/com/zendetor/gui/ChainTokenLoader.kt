/*
 * Refreshes the wallet's token holdings for one chain. On EVM chains it collects contract
 * addresses from several sources: the wallet's cached tokens, the configured display and priority
 * lists, and stored tokens whose source is 1. It asks the EVM service to fetch tokens and NFTs for
 * those addresses. It then inserts zero-balance rows for configured display tokens that the wallet
 * does not yet hold. The EVM branch is chosen by the current network rather than by chainInfo.
 * Otherwise it hands the wallet address to the Solana service. A null chainInfo falls back to the
 * current network's chain name and id.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.utils.Constants
import network.particle.chains.ChainInfo
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

object ChainTokenLoader {
    suspend fun loadChainTokens(chainInfo: ChainInfo?) {
        // The name is lowercased only when it comes from chainInfo; the fallback is used as
        // returned.
        val chainName = chainInfo?.name?.lowercase() ?: ParticleNetwork.getChainName()
        val chainId = chainInfo?.id ?: ParticleNetwork.getChainId()
        if (ParticleNetwork.isEvmChain()) {
            val tokenAddresses = mutableListOf<String>()
            val tokenInfoDB = DBService.getTokenInfoDao()
            val tokenInfoList = tokenInfoDB.getAllTokenInfo(
                ParticleWallet.getWalletAddress(), chainName, chainId
            )
            tokenInfoList.forEach {
                // Native-currency rows are left out, so only contract addresses are collected.
                if (it.tokenInfo.address != Constants.NATIVE) {
                    tokenAddresses.add(it.tokenInfo.address)
                }
            }
            if (ParticleWalletSetting.isDisplayTokenAddress) {
                // Addresses are appended without removing duplicates, so one address may appear
                // more than once.
                tokenAddresses.addAll(ParticleWalletSetting.displayTokenAddresses)
            }
            if (ParticleWalletSetting.isPriorityTokenAddress) {
                tokenAddresses.addAll(ParticleWalletSetting.priorityTokenAddresses)
            }
            // 添加 source == 1的token
            val splTokenDB = DBService.getSplTokenDao()
            val splTokens = splTokenDB.getTokenList(chainName, chainId)
            val addressList = splTokens.filter {
                it.source == 1
            }.map {
                it.address
            }
            if (addressList.isNotEmpty()) {
                tokenAddresses.addAll(addressList)
            }
            ParticleNetwork.evm.getTokensAndNFTsWithTokenAddress(
                ParticleWallet.getWalletAddress(), tokenAddresses, chainInfo
            )
            // With display addresses off there is nothing to seed, so the method ends after the
            // fetch.
            if (!ParticleWalletSetting.isDisplayTokenAddress) {
                return
            }
            val tokens = arrayListOf<SplToken>()
            for (address in ParticleWalletSetting.displayTokenAddresses) {
                splTokenDB.getSplToken(chainName, chainId, address)?.let { tokens.add(it) }
            }
            if (tokens.isEmpty()) {
                return
            }
            for (token in tokens) {
                // Tokens the wallet already holds keep their row; only missing ones get a
                // zero-amount entry.
                val tokenInfo = tokenInfoDB.getWalletTokenByAddress(
                    ParticleWallet.getWalletAddress(), chainName, chainId, token.address
                )
                if (tokenInfo != null) {
                    continue
                }
                val tokenInfoData = TokenInfo(
                    owner = ParticleWallet.getWalletAddress(),
                    chainName = chainName,
                    chainId = chainId,
                    address = token.address,
                    symbol = token.symbol,
                    amount = BigInteger.valueOf(0L),
                    decimals = token.decimals,
                    contractType = 1,
                    updateTime = System.currentTimeMillis(),
                    javaLamports = BigDecimal.valueOf(10.0.pow(token.decimals.toDouble())).toBigInteger()
                )
                tokenInfoDB.insert(tokenInfoData)
            }
        } else {
            ParticleNetwork.solana.getTokensAndNFTs(
                ParticleWallet.getWalletAddress()
            )
        }
    }
}
