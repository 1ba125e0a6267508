package com.zendetor.gui.api.data

import com.zendetor.base.ParticleNetwork

/** One entry of the wallet service's popular dApps list (GET /dapps). */
data class DAppsItem(
    val title: String,
    val description: String?,
    val link: String,
    val logo: String?,
    val chains: List<Chain>?,
) {
    data class Chain(val id: Long, val name: String)

    /** Whether the dApp lists the wallet's current chain. */
    val isSupportCurrChain: Boolean
        get() = chains.orEmpty().any { it.id == ParticleNetwork.getChainId() }
}
