/*
 * Gives the decimals of a token address by reading the stored token info for the current wallet,
 * chain name and chain id.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

object WalletSwapHost {
    suspend fun getTokenDecimals(tokenAddress: String): Int {
        val tokenInfo = DBService.getTokenInfoDao().getTokenInfoJoinByAddress(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            tokenAddress
        ).tokenInfo
        // Returns the decimals straight from the database record, with no default applied.
        return tokenInfo.decimals
    }
}
