/*
 * Suspending job that toggles a token's display state in the token-info table for the current
 * wallet, chain name and chain id, and stamps the update with the current time. Nothing happens
 * when no matching token row exists.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import kotlinx.coroutines.CoroutineScope

class TokenInfoStateUpdateJob(private val token: SplTokenJoinTokenInfo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tokenDao = DBService.getTokenInfoDao()
        val walletAddress = ParticleWallet.getWalletAddress()
        val chainName = ParticleNetwork.getChainName()
        val chainId = ParticleNetwork.getChainId()
        // splToken must be non-null, or this throws NullPointerException.
        val address = token.splToken!!.address
        val tokenByAddress =
            tokenDao.getWalletTokenByAddress(walletAddress, chainName, chainId, address)
        if (tokenByAddress != null) {
            // A state of -2 becomes -3. Any other value, e.g. 0 or -3, becomes -2.
            val displayStatus =
                if (tokenByAddress.displayState == -2) -3 else -2
            val currentTimeMillis = System.currentTimeMillis()
            DBService.getTokenInfoDao().updateState(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                token.splToken!!.address,
                displayStatus,
                currentTimeMillis
            )
        }
    }
}
