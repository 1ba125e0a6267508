// Stand-in for the outside module com.connect.common: shared part of the adapters. Work runs off the
// main thread and results are handed to the callbacks on the main thread.
package com.connect.common

import android.os.Handler
import android.os.Looper
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.MessageSigner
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

    override fun signAndSendTransaction(address: String, transaction: ITransactionData, callback: TransactionCallback, chainId: Long?) =
        signAndSendTransaction(address, transaction.encode(), callback, chainId)

    /**
     * Sent as a user operation of the smart account of [address] through the registered AA service, which asks
     * this adapter to sign the operation hash; with no AA service the transaction is sent from the EOA itself.
     */
    override fun signAndSendTransaction(address: String, transaction: String, feeMode: FeeMode, callback: TransactionCallback) {
        val service = ParticleNetwork.getRegisterAAServices().let { if (it.isEmpty()) null else ParticleNetwork.getAAService() }
            ?: return signAndSendTransaction(address, transaction, callback)
        val adapter = this
        val signer = object : MessageSigner {
            override fun signMessage(message: String, callback: WebServiceCallback<SignOutput>, chainId: Long?) =
                adapter.signMessage(address, message, object : SignCallback {
                    override fun onSigned(signature: String) = callback.success(SignOutput(signature))
                    override fun onError(error: ConnectError) = callback.failure(ErrorInfo(error.message, error.code))
                }, chainId)

            override fun eoaAddress(): String = address
        }
        val result = object : WebServiceCallback<SignOutput> {
            override fun success(output: SignOutput) = post { callback.onTransaction(output.signature) }
            override fun failure(errMsg: ErrorInfo) = post { callback.onError(ConnectError.Custom(errMsg.code, errMsg.message)) }
        }
        scope.launch {
            try {
                service.quickSendTransaction(listOf(transaction), feeMode, signer, result, ConnectManager.chainInfo.id)
            } catch (e: Exception) {
                result.failure(ErrorInfo(e.message ?: e.toString(), -32603))
            }
        }
    }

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
