package com.zendetor.example

import android.content.Context
import auth.core.adapter.AuthCoreAdapter
import com.evm.adapter.EVMConnectAdapter
import com.phantom.adapter.PhantomConnectAdapter
import com.solana.adapter.SolanaConnectAdapter
import com.wallet.connect.adapter.WalletConnectAdapter
import com.zendetor.api.DevAccounts
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.LocalAAService
import com.zendetor.base.utils.toTronHex
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.router.PNRouter
import com.zendetor.walletservice.WalletServiceStandIn
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo

/**
 * The host app's part and no more: initialise the network and its wallet adapters, the wallet
 * library, set a wallet for an EVM address (or a Solana one, on Solana; or a Tron T-address, on Tron) and open the wallet home. The wallet service that the
 * library's API client calls, and the chain, are the local stand-ins here.
 */
object ExampleHost {
    fun start(context: Context, address: String) {
        WalletServiceStandIn.start()
        // A Tron wallet is the EVM key's wallet on Tron: the T-address is base58check of 0x41 and the hex address.
        val tron = if (address.startsWith("0x")) null else address.toTronHex()
        val solana = !address.startsWith("0x") && tron == null
        ParticleNetwork.init(context, chainInfo = if (solana) ChainInfo.Solana else if (tron != null) ChainInfo.Tron else ChainInfo.Ethereum)
        val evm = EVMConnectAdapter()
        val sol = SolanaConnectAdapter()
        ParticleConnect.init(listOf(evm, sol, PhantomConnectAdapter(), AuthCoreAdapter(), WalletConnectAdapter()))
        ParticleNetwork.registerAAService(LocalAAService())
        ParticleWallet.init(context)
        runBlocking {
            // The user's key is imported into the wallet's adapter as a host app would after its own
            // sign-in; on the stand-in chain the seeded accounts' keys are its dev accounts.
            val key = requireNotNull(DevAccounts.privateKeyOf(address)) { "no account $address on the stand-in chain" }
            val adapter = if (solana) sol else evm
            adapter.importWalletFromPrivateKey(key)
            ParticleWallet.setWallet(tron ?: address, adapter)
        }
        PNRouter.navigatorWallet()
    }
}
