/*
 * Toggles the stored state of one token for the current wallet and chain. An existing TokenInfo
 * row has its display state flipped, and a missing row is inserted fresh. Every lookup and write
 * uses the same key: wallet address, chain name, chain id and the token's address. That way the
 * update hits exactly the row just read.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.abs
import kotlin.math.pow

internal class SyncTokenStateLambda(private val tokenInfo: SplTokenJoinTokenInfo) {

    suspend fun invoke() {
        // splToken must be non-null. The first !! throws NullPointerException while the query
        // arguments are built, before any read or write.
        val db = DBService.getTokenInfoDao().getWalletTokenByAddress(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            tokenInfo.splToken!!.address
        )
        if (db != null) {
            // abs(state - 1) maps 1 to 0 and 0 to 1, while other values map elsewhere, for example
            // 3 to 2.
            val displayState: Int = abs(db.displayState - 1)

            DBService.getTokenInfoDao().updateState(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                tokenInfo.splToken!!.address,
                displayState,
                System.currentTimeMillis(),
            )
        } else {
            // The new row takes the token's symbol and decimals, a zero BigInteger, the value 1
            // and the current time.
            DBService.getTokenInfoDao().insert(
                TokenInfo(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                    tokenInfo.splToken!!.address,
                    tokenInfo.splToken!!.symbol,
                    BigInteger.valueOf(0),
                    tokenInfo.splToken!!.decimals,
                    1,
                    System.currentTimeMillis(),
                    BigDecimal.valueOf(
                        10.0.pow(
                            tokenInfo.splToken!!.decimals.toDouble()
                        )
                    ).toBigInteger()
                )
            )
        }
    }
}
