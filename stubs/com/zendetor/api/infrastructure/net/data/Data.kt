// Stand-in for the outside module com.zendetor.api: request bodies and the response wrapper of the api's calls.
package com.zendetor.api.infrastructure.net.data

import java.io.Serializable

/** The answer of one api call. */
data class RpcOutput<T>(
    val result: T,
    val error: String? = null,
) : Serializable {
    @get:JvmName("isSuccessValue")
    val isSuccess: Boolean get() = error == null

    fun isSuccess(): Boolean = error == null
}

class ServerException(val code: Int, override val message: String, val data: Any? = null) : Exception(message) {
    val error: ServerError get() = ServerError(code, message, data)
}

/** The error body of a failed call; reads as its message. */
data class ServerError(val code: Int, val message: String, val data: Any? = null) : Serializable {
    override fun toString() = message
}

enum class EvmReqBodyMethod(val value: String) {
    ethBlockNumber("eth_blockNumber"),
    ethEstimateGas("eth_estimateGas"),
    ethGetBalance("eth_getBalance"),
    ethGetBlockByNumber("eth_getBlockByNumber"),
    ethGasPrice("eth_gasPrice"),
    ethChainId("eth_chainId"),
    ethGetTransactionCount("eth_getTransactionCount"),
    ethSendRawTransaction("eth_sendRawTransaction"),
    ethCall("eth_call"),
    ethGetTransactionReceipt("eth_getTransactionReceipt"),
}

data class TransOptBody(val limit: Int, val before: String? = null) : Serializable

data class SerializeSOLTransReq(val sender: String, val receiver: String, val lamports: Long) : Serializable

data class SerializeTokenTransReq(val sender: String, val receiver: String, val mint: String, val amount: Long) : Serializable

data class BinanceRedirectReq(
    val projectAppUuid: String,
    val chainId: Long,
    val tokenAddress: String,
    val walletAddress: String,
) : Serializable
