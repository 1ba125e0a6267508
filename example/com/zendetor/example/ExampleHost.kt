package com.zendetor.example

import android.content.Context
import auth.core.adapter.AuthCoreAdapter
import com.evm.adapter.EVMConnectAdapter
import com.phantom.adapter.PhantomConnectAdapter
import com.solana.adapter.SolanaConnectAdapter
import com.wallet.connect.adapter.WalletConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.LocalAAService
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.router.PNRouter
import com.zendetor.walletservice.WalletServiceStandIn
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo

/**
 * The host app's part and no more: initialise the network and its wallet adapters, the wallet
 * library, set a wallet for an EVM address and open the wallet home. The wallet service that the
 * library's API client calls is the local stand-in here.
 */
object ExampleHost {
    fun start(context: Context, address: String) {
        WalletServiceStandIn.start()
        ParticleNetwork.init(context, chainInfo = ChainInfo.Ethereum)
        ParticleConnect.init(listOf(EVMConnectAdapter(), SolanaConnectAdapter(), PhantomConnectAdapter(), AuthCoreAdapter(), WalletConnectAdapter()))
        ParticleNetwork.registerAAService(LocalAAService())
        ParticleWallet.init(context)
        runBlocking { ParticleWallet.setWallet(address, "Example wallet") }
        PNRouter.navigatorWallet()
    }
}
