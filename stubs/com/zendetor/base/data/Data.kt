// Stand-in for the outside module com.zendetor.base: web-service callback types and AA fee quotes.
package com.zendetor.base.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class ErrorInfo(val message: String, val code: Int) {
    override fun toString(): String = "ErrorInfo(code=$code, message=$message)"
}

interface WebServiceCallback<T> {
    fun success(output: T)
    fun failure(errMsg: ErrorInfo)
}

/** A signature (hex for EVM, base58 for Solana) or a transaction hash. */
data class SignOutput(val signature: String)

/** A plain web-service answer. */
data class WebOutput(val result: String? = null)

@Parcelize
data class FeeTokenInfo(
    val address: String,
    val symbol: String,
    val decimals: Int,
    val logoURI: String? = null,
    val name: String? = null,
) : Parcelable

/** One way to pay a user operation: [fee] and [balance] are integer strings in the token's smallest unit. */
@Parcelize
data class FeeQuote(
    val tokenInfo: FeeTokenInfo,
    val fee: String,
    val balance: String,
) : Parcelable

/** A paymaster offer: the fee to pay and the user operation it was quoted for (JSON). */
@Parcelize
data class VerifyingPaymaster(
    val feeQuote: FeeQuote,
    val userOp: String? = null,
    val userOpHash: String? = null,
) : Parcelable

@Parcelize
data class TokenPaymaster(
    val tokenPaymasterAddress: String,
    val feeQuotes: List<FeeQuote>,
) : Parcelable

@Parcelize
data class FeeQuotesResult(
    val verifyingPaymasterNative: VerifyingPaymaster,
    val verifyingPaymasterGasless: VerifyingPaymaster? = null,
    val tokenPaymaster: TokenPaymaster? = null,
) : Parcelable
