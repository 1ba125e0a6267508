// Stand-in for the outside module com.connect.common: shared part of the adapters. Work runs off the
// main thread and results are handed to the callbacks on the main thread.
package com.connect.common

import android.os.Handler
import android.os.Looper
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.model.ChainType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.p2p.solanaj.core.ITransactionData

abstract class BaseConnectAdapter : IConnectAdapter {
    protected val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getIcon(): String = ""
    override fun getUrl(): String = ""
    override fun getSupportChains(): List<ChainType> = listOf(ChainType.EVM)
    override fun getAccounts(): List<Account> = emptyList()

    override fun connected(address: String): Boolean =
        getAccounts().any { it.publicAddress.equals(address, ignoreCase = true) }

    override fun disconnect(address: String, callback: DisconnectCallback) {
        post { callback.onDisconnected() }
    }

    override fun signMessage(address: String, message: String, callback: SignCallback, chainId: Long?) =
        signMessage(address, message, callback)

    override fun signTypedData(address: String, data: String, callback: SignCallback) {
        post { callback.onError(ConnectError.UnsupportedMethod()) }
    }

    override fun signTransaction(address: String, transaction: String, callback: SignCallback) {
        post { callback.onError(ConnectError.UnsupportedMethod()) }
    }

    override fun signAllTransactions(address: String, transactions: Array<String>, callback: SignAllCallback) {
        post { callback.onError(ConnectError.UnsupportedMethod()) }
    }

    override fun signAndSendTransaction(address: String, transaction: String, callback: TransactionCallback, chainId: Long?) =
        signAndSendTransaction(address, transaction, callback)

    override fun signAndSendTransaction(address: String, transaction: ITransactionData, callback: TransactionCallback) =
        signAndSendTransaction(address, transaction.encode(), callback)

    /** No smart-account (AA) service here: the transaction is sent from the EOA itself. */
    override fun signAndSendTransaction(address: String, transaction: String, feeMode: FeeMode, callback: TransactionCallback) =
        signAndSendTransaction(address, transaction, callback)

    /** Runs [block] on the main thread. */
    protected fun post(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    /** Runs [work] off the main thread; its result or failure goes to the callbacks on the main thread. */
    protected fun <T> runTask(work: suspend () -> T, onResult: (T) -> Unit, onError: (ConnectError) -> Unit) {
        scope.launch {
            val result = try {
                Result.success(work())
            } catch (e: Exception) {
                Result.failure(e)
            }
            post {
                result.fold(onResult) { e ->
                    onError((e as? ConnectErrorException)?.error ?: ConnectError.Custom(-32603, e.message ?: e.toString()))
                }
            }
        }
    }
}

/** Carries a [ConnectError] out of adapter work. */
class ConnectErrorException(val error: ConnectError) : Exception(error.message)
