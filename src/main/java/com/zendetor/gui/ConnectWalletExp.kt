package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork

/** Next nonce for a transaction the app builds: the sender's transaction count on the current chain. */
object ConnectWalletExp {
    suspend fun getNonce(from: String, to: String, value: String, data: String): Int =
        ParticleNetwork.evm.getTransactionCount(from).toInt()
}
