package com.zendetor.example

import android.content.Context
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.router.PNRouter
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo

/**
 * The host app's part and no more: initialise the network, the wallet library, set a wallet for
 * an EVM address and open the wallet home.
 */
object ExampleHost {
    fun start(context: Context, address: String) {
        ParticleNetwork.init(context, chainInfo = ChainInfo.Ethereum)
        ParticleWallet.init(context)
        runBlocking { ParticleWallet.setWallet(address, "Example wallet") }
        PNRouter.navigatorWallet()
    }
}
