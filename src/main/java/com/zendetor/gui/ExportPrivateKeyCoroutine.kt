/*
 * Reads the private key of the fragment's wallet from a local connect adapter chosen by wallet
 * name and shows it in the fragment's private-key text view.
 */
package com.zendetor.gui

import com.connect.common.ILocalAdapter
import com.evm.adapter.EVMConnectAdapter
import com.zendetor.connect.ParticleConnect
import com.solana.adapter.SolanaConnectAdapter

internal suspend fun ExportPrivateKeyFragment.exportPrivateKey() {
    val wallet = this.wallet
    // Solana wallets export through the Solana adapter, all others through the EVM adapter
    val adapter = if (wallet.walletName == "SolanaConnect" || wallet.walletName == "Phantom") {
        // first throws NoSuchElementException if no adapter of that type is registered, and the
        // cast throws if the adapter found is not an ILocalAdapter.
        ParticleConnect.getAdapters().first { it is SolanaConnectAdapter } as ILocalAdapter
    } else {
        ParticleConnect.getAdapters().first { it is EVMConnectAdapter } as ILocalAdapter
    }

    val key = adapter.exportWalletPrivateKey(this.wallet.address)
    binding.tvPrivateKey.text = key
}
