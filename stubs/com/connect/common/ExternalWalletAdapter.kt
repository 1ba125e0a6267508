// Stand-in for the outside module com.connect.common: an adapter for a wallet app outside this app
// (MetaMask, Phantom, a WalletConnect peer). The app is not reached here: the stand-in holds the
// key the app would hold, connecting starts a session for it and signing uses that key.
package com.connect.common

import android.content.Context
import com.connect.common.model.Account

abstract class ExternalWalletAdapter : KeyConnectAdapter() {
    private val sessions
        get() = ConnectManager.context.getSharedPreferences("connect_sessions", Context.MODE_PRIVATE)

    override fun connected(address: String): Boolean =
        sessions.getString(getName(), null)?.equals(address, ignoreCase = true) == true

    /** Opens a session with the wallet's account (made on first use). */
    override fun connect(config: ConnectConfig?, callback: ConnectCallback) =
        runTask({ openSession() }, callback::onConnected, callback::onError)

    protected fun openSession(): Account {
        val account = getAccounts().lastOrNull() ?: store(signer().newKey())
        sessions.edit().putString(getName(), account.publicAddress).apply()
        return account
    }

    override fun disconnect(address: String, callback: DisconnectCallback) {
        if (connected(address)) sessions.edit().remove(getName()).apply()
        post { callback.onDisconnected() }
    }
}
