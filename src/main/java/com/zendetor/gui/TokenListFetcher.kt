/*
 * Refreshes a chain's token list through the EVM or Solana API, picked by
 * ParticleNetwork.isEvmChain(), and returns false only when that call throws, after logging it.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import network.particle.chains.ChainInfo

object TokenListFetcher {
    suspend fun fetchTokenList(chainInfo: ChainInfo?): Boolean {
        try {
            if (ParticleNetwork.isEvmChain()) {
                ParticleNetwork.evm.getTokenList(chainInfo)
            } else {
                ParticleNetwork.solana.getTokenList(chainInfo)
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
            return false
        }
        return true
    }
}
