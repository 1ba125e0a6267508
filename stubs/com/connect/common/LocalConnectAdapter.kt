// Stand-in for the outside module com.connect.common: an adapter for wallets whose private keys are
// imported into (or created on) this device.
package com.connect.common

import com.connect.common.model.Account

abstract class LocalConnectAdapter : KeyConnectAdapter(), ILocalAdapter {
    /** Connects the newest stored wallet; with none stored a new key is made. */
    override fun connect(config: ConnectConfig?, callback: ConnectCallback) =
        runTask({ getAccounts().lastOrNull() ?: createWallet() }, callback::onConnected, callback::onError)

    /** Removing the wallet forgets its key. */
    override fun disconnect(address: String, callback: DisconnectCallback) {
        LocalKeyStore.remove(storeName(), address)
        post { callback.onDisconnected() }
    }

    override suspend fun importWalletFromPrivateKey(privateKey: String): Account? =
        signer().normalizeKey(privateKey)?.let { store(it) }

    override suspend fun importWalletFromMnemonic(mnemonic: String): Account? =
        signer().keyFromMnemonic(mnemonic)?.let { store(it) }

    override suspend fun exportWalletPrivateKey(address: String): String = try {
        keyOf(address)
    } catch (e: ConnectErrorException) {
        throw IllegalStateException("No private key stored for $address")
    }

    override suspend fun createWallet(): Account = store(signer().newKey())

}
