// Stand-in for the outside module com.connect.common: key handling of one chain family.
package com.connect.common

interface ChainSigner {
    /** The stored form of the key, or null when the text is no key of this family. */
    fun normalizeKey(privateKey: String): String?
    fun addressOf(privateKey: String): String
    fun keyFromMnemonic(mnemonic: String): String?
    fun newKey(): String
    fun signMessage(privateKey: String, message: String): String
    fun signTypedData(privateKey: String, data: String): String
    suspend fun signTransaction(privateKey: String, transaction: String, chainId: Long): String
    suspend fun signAndSend(privateKey: String, transaction: String, chainId: Long): String
}
