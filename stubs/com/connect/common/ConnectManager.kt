// Stand-in for the outside module com.connect.common: shared state of the connect kit.
package com.connect.common

import android.content.Context
import com.zendetor.base.ParticleNetwork
import network.particle.chains.ChainInfo

object ConnectManager {
    /** The application context, the one the host gave ParticleNetwork.init. */
    @JvmStatic
    val context: Context
        get() = ParticleNetwork.getContext()

    /** Chain the adapters sign for. */
    @JvmStatic
    val chainInfo: ChainInfo
        get() = ParticleNetwork.getChainInfo()

    /** Chains offered to WalletConnect wallets when a session is proposed. */
    @JvmStatic
    var walletConnectChains: List<ChainInfo> = emptyList()
}
