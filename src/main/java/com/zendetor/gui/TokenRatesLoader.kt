/*
 * Looks up the joined token info and rate row for one token address under the current wallet,
 * chain name and chain id, and publishes it to the holder's searchResult. When nothing is stored
 * yet, it refreshes the token list and chain tokens, then queries once more; refresh failures are
 * only printed.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

internal class TokenRatesLoader(
    private val tokenAddress: String,
    private val ratesHolder: RecentAddressViewModel,
) {
    suspend fun load() {
        val result = queryRates()
        if (result != null) {
            ratesHolder.searchResult.value = result
            return
        }

        try {
            // Not stored locally yet: refresh token data, then query again.
            TokenListFetcher.fetchTokenList(null)
            WalletTokenLoader.loadChainTokens(null)

            val retry = queryRates()
            if (retry != null) {
                ratesHolder.searchResult.value = retry
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when no row matches this wallet, chain and address.
     */
    private suspend fun queryRates(): TokenInfoJoinSplTokenRates? {
        return DBService.getTokenInfoDao().getTokenInfoJoinByAddress(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            tokenAddress
        )
    }
}
