/*
 * Switches the active wallet to the given chain by setting the stored wallet's chain name and id.
 * The wallet is then given to the fragment and ParticleWallet, and a ChainChangeEvent is posted.
 */
package com.zendetor.gui

import com.zendetor.gui.data.event.ChainChangeEvent
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import network.particle.chains.ChainInfo
import org.greenrobot.eventbus.EventBus

class ChainSwitchCoroutine(private val chain: ChainInfo, private val fragment: WalletMainFragment) {
    suspend fun run() {
        // A stored wallet is required; with none this throws.
        val wallet = ParticleWallet.getWallet()!!
        wallet.chainName = chain.name
        wallet.chainId = chain.id
        fragment.currWallet = wallet
        ParticleWallet.setWallet(wallet)
        EventBus.getDefault().post(ChainChangeEvent(chain))
    }
}
