/*
 * Connects the Phantom wallet adapter for Solana, first storing the current chain in
 * host.previousChain and switching to Solana if the chain is EVM.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ChainType
import com.zendetor.connect.ParticleConnect
import network.particle.chains.ChainInfo

class PhantomConnectClick(
    val host: AddWalletChooseFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        host.previousChain = ParticleNetwork.getChainInfo()
        if (ParticleNetwork.isEvmChain()) {
            ParticleConnect.setChain(ChainInfo.Solana)
        }
        // first throws NoSuchElementException if no Solana adapter is named Phantom.
        val adapter = ParticleConnect.getAdapters(arrayOf(ChainType.Solana))
            .first { it.name == "Phantom" }
        adapter.connect(null, ConnectCallbackHandler(host, adapter))
    }

}
