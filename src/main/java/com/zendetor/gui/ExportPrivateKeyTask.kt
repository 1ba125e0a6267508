/*
 * Picks the connect adapter that matches the owner fragment's wallet, asks it for that address's
 * private key and writes the result into the fragment's text view.
 */
package com.zendetor.gui

import com.connect.common.ILocalAdapter
import com.evm.adapter.EVMConnectAdapter
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect
import com.solana.adapter.SolanaConnectAdapter

class ExportPrivateKeyTask(private val owner: ExportPrivateKeyFragment) {
    suspend fun run (
    ) {

        // Solana Connect and Phantom wallets use the Solana adapter, and every other wallet name
        // uses the EVM adapter. first throws if no adapter of that type is registered.
        val adapter = when (owner.wallet.walletName) {
            MobileWCWalletName.SolanaConnect.name,
            MobileWCWalletName.Phantom.name -> {
                ParticleConnect.getAdapters().first { it is SolanaConnectAdapter }
            }
            else -> {
                ParticleConnect.getAdapters().first { it is EVMConnectAdapter }
            }
        } as ILocalAdapter
        val privateKey =
            adapter.exportWalletPrivateKey(owner.wallet.address)
        val binding = owner.binding
        binding.tvPrivateKey.text = privateKey
    }
}
