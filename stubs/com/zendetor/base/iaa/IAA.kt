// Stand-in for the outside module com.zendetor.base: the account-abstraction service contract, its provider
// description, fee modes and the signer it asks for signatures. Implementations are registered through
// ParticleNetwork.registerAAService.
package com.zendetor.base.iaa

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.VerifyingPaymaster
import com.zendetor.base.data.WebServiceCallback

/** A smart-account provider: its api name (e.g. "BICONOMY"), version and the chains it serves. */
class AAProvider(
    @get:JvmName("apiNameValue") val apiName: String,
    val version: String,
    @get:JvmName("supportedChainIdsValue") val supportedChainIds: List<Long>,
    @get:JvmName("uiDisplayNameValue") val uiDisplayName: String = apiName,
) {
    fun getApiName(): String = apiName
    fun getSupportedChainIds(): List<Long> = supportedChainIds
    fun getUiDisplayName(): String = uiDisplayName
}

sealed class FeeMode

/** Pay the fee in the native coin, optionally through the quoted verifying paymaster. */
class FeeModeNative(val verifyingPaymasterNative: VerifyingPaymaster? = null) : FeeMode()

/** Let the gasless paymaster pay. */
class FeeModeGasless(val verifyingPaymasterGasless: VerifyingPaymaster? = null) : FeeMode()

/** Pay the fee in a token through the token paymaster. */
class FeeModeToken(val feeQuote: FeeQuote, val tokenPaymasterAddress: String) : FeeMode()

/** Signs user-operation hashes with the owner (EOA) key. */
interface MessageSigner {
    fun signMessage(message: String, callback: WebServiceCallback<SignOutput>, chainId: Long?)
    fun eoaAddress(): String
}

/** Result of an AA request. */
class AAResult<T>(val result: T?, val error: ErrorInfo? = null) {
    @get:JvmName("isSuccessValue")
    val isSuccess: Boolean get() = error == null && result != null
    fun isSuccess(): Boolean = isSuccess

    /** The error's message, empty on success. */
    val errorDetail: String get() = error?.message ?: ""
}

/** Smart account of an owner address for one provider. */
data class SmartAccountInfo(
    val eoaAddress: String,
    val smartAccountAddress: String,
    val isDeployed: Boolean,
    val name: String,
    val version: String,
)

abstract class IAAService {
    abstract fun getIAAProvider(): AAProvider

    @get:JvmName("iaaProviderValue")
    val iaaProvider: AAProvider get() = getIAAProvider()

    abstract fun isAAModeEnable(): Boolean
    abstract fun enableAAMode()
    abstract fun disableAAMode()

    /** Smart account address of [eoaAddress] if it is known already, else null. */
    abstract fun getSmartAddress(eoaAddress: String): String?

    /** Smart account of [eoaAddress] for this provider, fetched when not yet known. */
    abstract suspend fun getSmartAccountSync(eoaAddress: String): SmartAccountInfo?

    /** Smart accounts of [eoaAddresses] across every registered provider. */
    abstract suspend fun getAllProvidersSmartAccounts(eoaAddresses: List<String>): List<SmartAccountInfo>

    abstract suspend fun isDeploy(eoaAddress: String): Boolean

    /** Fee quotes for sending [transactions] (0x hex of each transaction) from the smart account of [eoaAddress]. */
    abstract suspend fun rpcGetFeeQuotes(
        eoaAddress: String,
        transactions: List<String>,
        chainId: Long? = null,
    ): AAResult<FeeQuotesResult>

    /** Sends [transactions] as one user operation; [callback] gets the transaction hash. */
    abstract suspend fun quickSendTransaction(
        transactions: List<String>,
        feeMode: FeeMode,
        messageSigner: MessageSigner,
        callback: WebServiceCallback<SignOutput>,
        chainId: Long? = null,
    )
}
