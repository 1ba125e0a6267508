/*
 * Reports whether the token list for the given chain can be fetched, using the EVM or Solana API
 * depending on the current network.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import network.particle.chains.ChainInfo

object TokenListChecker {
    suspend fun checkTokenList(chainInfo: ChainInfo): Boolean {
        try {
            // The fetched list is discarded; only whether the call succeeds matters.
            if (ParticleNetwork.isEvmChain()) {
                ParticleNetwork.evm.getTokenList(chainInfo)
            } else {
                ParticleNetwork.solana.getTokenList(chainInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }
}
