/*
 * Toggles the stored display state of one SPL token for the current wallet, chain name and chain
 * id.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

class ToggleSplTokenDisplayStateJob(private val splTokenInfo: SplTokenJoinTokenInfo) {

    suspend fun run() {
        // Returns without changes when no stored token row matches, and throws if splToken is
        // null.
        val tokenInfo =
            DBService.tokenInfoDao.getWalletTokenByAddress(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.chainName,
                ParticleNetwork.getChainId(),
                splTokenInfo.splToken!!.address
            ) ?: return

        // -1 becomes 2, and any other value, including 2, becomes -1.
        val stateToSet = if (tokenInfo.displayState == -1) 2 else -1

        // The update also stamps the current time in milliseconds.
        DBService.tokenInfoDao.updateState(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.chainName,
            ParticleNetwork.getChainId(),
            splTokenInfo.splToken!!.address,
            stateToSet,
            System.currentTimeMillis()
        )
    }
}
