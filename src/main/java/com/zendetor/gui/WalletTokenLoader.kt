/*
 * Refreshes token and NFT data for the current wallet on one chain. On a non-EVM network it only
 * asks the Solana service. On EVM chains it builds one address list from stored wallet tokens, the
 * configured display and priority lists, and stored source-1 tokens, then asks the EVM service for
 * that list. After that, when display addresses are enabled, it stores a zero-balance record for
 * each configured display token the wallet has no record for, so that token still appears.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting
import network.particle.chains.ChainInfo
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

object WalletTokenLoader {

    suspend fun loadChainTokens(chainInfo: ChainInfo?) {
        // A null chainInfo falls back to the network's current chain name and id. Only a name
        // taken from chainInfo is lowercased.
        val chainName = chainInfo?.name?.lowercase() ?: ParticleNetwork.chainName
        val chainId = chainInfo?.id ?: ParticleNetwork.chainId

        // This branch follows the current network, not chainInfo, so passing an EVM chainInfo
        // doesn't change which service is used.
        if (!ParticleNetwork.isEvmChain()) {
            val service = ParticleNetwork.solana
            service.getTokensAndNFTs(ParticleWallet.getWalletAddress())
            return
        }

        // get evm tokens
        val userTokens = DBService.tokenInfoDao.getAllTokenInfo(
            ParticleWallet.getWalletAddress(),
            chainName,
            chainId
        )
        // Addresses from the different sources are appended in order and never de-duplicated, so
        // one address can appear more than once.
        val tokens = ArrayList<String>()
        for (userToken in userTokens) {
            // Filter out tokens that are native.
            if (userToken.tokenInfo.address == "native") {
                continue
            }
            tokens.add(userToken.tokenInfo.address)
        }
        if (ParticleWalletSetting.isDisplayTokenAddress) {
            tokens.addAll(ParticleWalletSetting.displayTokenAddresses)
        }

        if (ParticleWalletSetting.isPriorityTokenAddress) {
            tokens.addAll(ParticleWalletSetting.priorityTokenAddresses)
        }

        // Only rows whose source is SplTokenSource.LIST are kept.
        var dbTokens = DBService.splTokenDao.getTokenList(chainName, chainId)
        dbTokens = dbTokens.filter {
            it.source == SplTokenSource.LIST
        }
        tokens.addAll(dbTokens.map {
            it.address
        })
        val evm = ParticleNetwork.evm
        evm.getTokensAndNFTsWithTokenAddress(
            ParticleWallet.getWalletAddress(),
            tokens,
            chainInfo
        )

        // Zero-balance seeding happens only when display addresses are enabled.
        if (!ParticleWalletSetting.isDisplayTokenAddress) {
            return
        }

        // Look up the stored tokens for the configured display addresses.
        val splTokens = mutableListOf<SplToken>()
        for (address in ParticleWalletSetting.displayTokenAddresses) {
            // Display addresses with no stored token entry are skipped.
            val splToken = DBService.splTokenDao.getSplToken(chainName, chainId, address)
            splToken?.let {
                splTokens.add(it)
            }
        }

        if (splTokens.isEmpty()) {
            return
        }

        // Insert a zero-balance entry for display tokens the wallet doesn't have yet
        for (splToken in splTokens) {
            val tokenInfo = DBService.tokenInfoDao.getWalletTokenByAddress(
                ParticleWallet.getWalletAddress(),
                chainName,
                chainId,
                splToken.address
            )
            // Only missing rows are inserted, so an existing balance is never overwritten.
            if (tokenInfo == null) {
                DBService.tokenInfoDao.insert(
                    TokenInfo(
                        ParticleWallet.getWalletAddress(),
                        chainName,
                        chainId,
                        splToken.address,
                        splToken.symbol,
                        BigInteger.valueOf(0),
                        splToken.decimals,
                        1,
                        System.currentTimeMillis(),
                        BigDecimal.valueOf(10.0.pow(splToken.decimals)).toBigInteger()
                    )
                )
            }
        }
    }
}
