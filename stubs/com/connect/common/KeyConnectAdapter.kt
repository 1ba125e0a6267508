// Stand-in for the outside module com.connect.common: an adapter that signs with keys from
// LocalKeyStore (imported keys, or the key a stand-in external wallet holds).
package com.connect.common

import com.connect.common.model.Account
import com.connect.common.model.ConnectError

abstract class KeyConnectAdapter : BaseConnectAdapter() {
    /** Signer for the current chain. */
    protected abstract fun signer(): ChainSigner

    /** Name the keys are stored under. */
    protected open fun storeName(): String = getName()

    override fun getAccounts(): List<Account> =
        LocalKeyStore.addresses(storeName()).map { Account(it, getName()) }

    protected fun keyOf(address: String): String =
        LocalKeyStore.get(storeName(), address) ?: LocalKeyStore.find(address)
        ?: throw ConnectErrorException(ConnectError.Unauthorized())

    /** Stores a key and returns its account. */
    protected fun store(privateKey: String): Account {
        val address = signer().addressOf(privateKey)
        LocalKeyStore.put(storeName(), address, privateKey)
        return Account(address, getName())
    }

    override fun signMessage(address: String, message: String, callback: SignCallback) =
        runTask({ signer().signMessage(keyOf(address), message) }, callback::onSigned, callback::onError)

    override fun signTypedData(address: String, data: String, callback: SignCallback) =
        runTask({ signer().signTypedData(keyOf(address), data) }, callback::onSigned, callback::onError)

    override fun signTransaction(address: String, transaction: String, callback: SignCallback) =
        runTask({ signer().signTransaction(keyOf(address), transaction, ConnectManager.chainInfo.id) },
            callback::onSigned, callback::onError)

    override fun signAllTransactions(address: String, transactions: Array<String>, callback: SignAllCallback) =
        runTask({
            val key = keyOf(address)
            transactions.map { signer().signTransaction(key, it, ConnectManager.chainInfo.id) }
        }, callback::onSigned, callback::onError)

    override fun signAndSendTransaction(address: String, transaction: String, callback: TransactionCallback) =
        signAndSendTransaction(address, transaction, callback, null)

    override fun signAndSendTransaction(address: String, transaction: String, callback: TransactionCallback, chainId: Long?) =
        runTask({ signer().signAndSend(keyOf(address), transaction, chainId ?: ConnectManager.chainInfo.id) },
            callback::onTransaction, callback::onError)
}
