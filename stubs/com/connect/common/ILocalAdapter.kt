// Stand-in for the outside module com.connect.common: an adapter whose keys are kept on the device.
package com.connect.common

import com.connect.common.model.Account

interface ILocalAdapter : IConnectAdapter {
    /** Stores the key and returns its account; null when the text is no key of this chain. */
    suspend fun importWalletFromPrivateKey(privateKey: String): Account?

    /** Derives the first account of the phrase, stores its key and returns the account. */
    suspend fun importWalletFromMnemonic(mnemonic: String): Account?

    /** The stored private key of the address, in the form it is imported in. */
    suspend fun exportWalletPrivateKey(address: String): String

    /** Makes a new key, stores it and returns its account. */
    suspend fun createWallet(): Account
}
