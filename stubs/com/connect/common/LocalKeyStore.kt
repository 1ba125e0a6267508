// Stand-in for the outside module com.connect.common: the private keys of the local (imported or
// created) wallets, kept in the app's SharedPreferences per adapter name and address.
package com.connect.common

import android.content.Context
import android.content.SharedPreferences

object LocalKeyStore {
    private const val PREFS = "connect_local_keys"

    private val prefs: SharedPreferences
        get() = ConnectManager.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun keyOf(walletName: String, address: String) = "key|$walletName|${address.lowercase()}"
    private fun listOf(walletName: String) = "addresses|$walletName"

    @JvmStatic
    fun put(walletName: String, address: String, privateKey: String) {
        val addresses = addresses(walletName).filterNot { it.equals(address, true) } + address
        prefs.edit()
            .putString(keyOf(walletName, address), privateKey)
            .putString(listOf(walletName), addresses.joinToString(","))
            .apply()
    }

    @JvmStatic
    fun get(walletName: String, address: String): String? = prefs.getString(keyOf(walletName, address), null)

    @JvmStatic
    fun remove(walletName: String, address: String) {
        val addresses = addresses(walletName).filterNot { it.equals(address, true) }
        prefs.edit()
            .remove(keyOf(walletName, address))
            .putString(listOf(walletName), addresses.joinToString(","))
            .apply()
    }

    /** The key of the address under any adapter name. */
    @JvmStatic
    fun find(address: String): String? {
        val suffix = "|${address.lowercase()}"
        return prefs.all.entries.firstOrNull { it.key.startsWith("key|") && it.key.endsWith(suffix) }?.value as? String
    }

    /** Stored addresses of the adapter, oldest first. */
    @JvmStatic
    fun addresses(walletName: String): List<String> =
        prefs.getString(listOf(walletName), null)?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
}
