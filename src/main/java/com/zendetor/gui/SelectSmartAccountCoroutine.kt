/*
 * Makes the account at the given index the active smart-account service. It first marks every
 * entry with the same provider apiName plus version as selected. If the current chain is not
 * supported, it switches to the first supported chain or stops with an error. After switching, it
 * either launches AA enabling or shows the network toast.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

suspend fun ExperimentalActivity.`SelectSmartAccountCoroutine`(index: Int) {

    val select = data[index]
    // All flags are cleared first, so only entries that match the chosen provider stay selected
    // afterwards.
    data.forEach {
        it.selected = false
    }
    data.forEach {
        // Entries are matched on the joined apiName and version strings, so more than one entry
        // can end up selected.
        if (it.iaaService.getIAAProvider().apiName + it.iaaService.getIAAProvider().version ==
            select.iaaService.getIAAProvider().apiName + select.iaaService.getIAAProvider().version
        ) {
            it.selected = true
        }
    }

    // Check for ChainId
    val item = data.first { it.selected }
    // data.first cannot throw here, because the chosen entry matches itself; the first selected
    // entry in list order is the one used.
    if (!item.iaaService.getIAAProvider().supportedChainIds.contains(ParticleNetwork.chainId)) {
        // find one chain and change to that chain

        var chainInfo: ChainInfo? = null
        // Chains are tried in supportChainInfos order, and the first one whose id the provider
        // supports is taken.
        for (chain in ParticleWallet.supportChainInfos) {
            if (item.iaaService.getIAAProvider().supportedChainIds.contains(chain.id)) {
                chainInfo = chain
                break
            }
        }

        // With no supported chain the function returns before setAAService, so the service and the
        // adapter list stay as they were.
        if (chainInfo == null) {
            ToastyUtil.showError(getString(R.string.pn_smart_account_unavailable))
            return
        } else {
            ParticleWallet.changeChain(chainInfo)
        }
    }

    // switch
    ParticleNetwork.setAAService(item.iaaService)
    smartAccountAdapter.setList(data)

    // A null smart address for the EOA means AA mode still has to be enabled, which runs as a new
    // coroutine in lifecycleScope.
    if (ParticleNetwork.getAAService().getSmartAddress(ParticleWallet.getEOAPublicAddress()) == null) {
        lifecycleScope.launch {
            enableAaModeCoroutine(this@`SelectSmartAccountCoroutine`)
        }

    } else {
        showNetworkSwitchToast()
    }

}
