/*
 * Reads a token's decimals from the local token table, using the current wallet address, chain
 * name, chain id and token address as the lookup key.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

object TokenDecimalsFetcher {
    suspend fun fetchDecimals(tokenAddress: String): Int {
        val tokenInfo = DBService.getTokenInfoDao().getTokenInfoJoinByAddress(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            tokenAddress
        )
        return tokenInfo.tokenInfo.decimals
    }
}
