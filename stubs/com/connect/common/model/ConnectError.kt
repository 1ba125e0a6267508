// Stand-in for the outside module com.connect.common: the errors a connect adapter reports.
package com.connect.common.model

sealed class ConnectError(val code: Int, val message: String) {
    class UserRejectedRequest : ConnectError(4001, "The user rejected the request")
    class Unauthorized : ConnectError(4100, "The requested account has not been authorized")
    class UnsupportedMethod : ConnectError(4200, "The requested method is not supported")
    class Disconnected : ConnectError(4900, "The wallet is disconnected")
    class InvalidParams(detail: String) : ConnectError(-32602, detail)
    class Custom(code: Int, message: String) : ConnectError(code, message)

    override fun toString(): String = "${javaClass.simpleName}(code=$code, message=$message)"
}

/** Thrown when a key is imported whose address is already stored. */
class WalletImportedException(message: String = "Wallet already imported") : Exception(message)
