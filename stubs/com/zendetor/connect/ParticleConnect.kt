// Stand-in for the outside module com.zendetor.connect: the registry of connect adapters and the
// chain they work on. The host registers the adapters with init.
package com.zendetor.connect

import com.connect.common.ConnectManager
import com.connect.common.IConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWalletName
import network.particle.chains.ChainInfo

object ParticleConnect {
    private val adapters = mutableListOf<IConnectAdapter>()
    private var walletEntryChain: ChainInfo? = null

    /** Registers the adapters the app offers (ParticleNetwork.init must have run). */
    @JvmStatic
    fun init(adapters: List<IConnectAdapter>) {
        this.adapters.clear()
        this.adapters.addAll(adapters)
    }

    @JvmStatic
    fun getAdapters(): List<IConnectAdapter> = adapters.toList()

    @JvmStatic
    fun getAdapters(chainType: ChainType): List<IConnectAdapter> = adapters.filter { chainType in it.supportChains }

    @JvmStatic
    fun getAdapters(chainTypes: Array<ChainType>): List<IConnectAdapter> =
        adapters.filter { adapter -> chainTypes.any { it in adapter.supportChains } }

    @JvmStatic
    fun isAdapterRegister(name: MobileWCWalletName): Boolean = adapters.any { it.name == name.name }

    /** Sets the chain the adapters sign for (the network's current chain). */
    @JvmStatic
    fun setChain(chainInfo: ChainInfo) {
        if (walletEntryChain == null) walletEntryChain = ParticleNetwork.getChainInfo()
        ParticleNetwork.setChainInfo(chainInfo)
    }

    /** The chain that was current before the connect flow first changed it. */
    @JvmStatic
    fun getWalletEntryChain(): ChainInfo = walletEntryChain ?: ParticleNetwork.getChainInfo()

    @JvmStatic
    fun setWalletConnectV2SupportChainInfos(chainInfos: List<ChainInfo>) {
        ConnectManager.walletConnectChains = chainInfos
    }
}
