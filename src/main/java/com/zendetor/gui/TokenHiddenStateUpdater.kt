/*
 * Flips a stored token's display state so it is shown or hidden. When run as a coroutine, it reads
 * the token row keyed by the current wallet, chain name, chain id and token address, then writes
 * back the other state with the current time.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

import kotlinx.coroutines.CoroutineScope

class TokenHiddenStateUpdater(
    private val entity: SplTokenJoinTokenInfo
) : suspend (CoroutineScope) -> Unit {
    suspend fun markLiveData() {
        val tokenInfo = DBService.getTokenInfoDao().getWalletTokenByAddress(ParticleWallet.getWalletAddress(), ParticleNetwork.getChainName(), ParticleNetwork.getChainId(), entity.getSplToken()!!.getAddress())

        tokenInfo?.let {
            // Toggle the display state between -2 and -3
            val newState = if (it.getDisplayState() == -2) -3 else -2
            DBService.getTokenInfoDao().updateState(ParticleWallet.getWalletAddress(), ParticleNetwork.getChainName(), ParticleNetwork.getChainId(), entity.getSplToken()!!.getAddress(), newState, System.currentTimeMillis())
        }
    }

    @Override
    override suspend fun invoke(scope: CoroutineScope) {
        markLiveData()
    }
}
