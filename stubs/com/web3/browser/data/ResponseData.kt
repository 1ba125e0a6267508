// Stand-in for the outside module com.web3.browser: the JSON-RPC answer posted back to the page
// ({"id":..,"payload":{"result":..,"data":..,"error":{"code":..,"message":..}}}).
package com.web3.browser.data

data class RpcError(val code: Int, val message: String)

class ResponsePayload<T>(
    val result: T? = null,
    val error: RpcError? = null,
    val data: T? = null,
)

/** A payload with no value, only [error] (or nothing). */
fun ResponsePayload(result: Nothing? = null, error: RpcError?): ResponsePayload<Nothing> =
    ResponsePayload<Nothing>(result, error, null)

/** A payload whose value is under both "result" and "data" (Solana pages read "data"). */
fun ResponsePayload(data: Any?, error: RpcError? = null): ResponsePayload<Any?> =
    ResponsePayload(result = data, error = error, data = data)

class ResponseData(
    val id: Long,
    val payload: ResponsePayload<*>? = null,
)

/** Same as the constructor; the type argument names the payload's value type. */
@Suppress("UNUSED_PARAMETER")
fun <T> ResponseData(id: Long, payload: ResponsePayload<*>? = null): ResponseData = ResponseData(id, payload)

/** An answer with the given payload ([result]) or none. */
@JvmName("responseDataWithResult")
fun ResponseData(id: Long, result: ResponsePayload<out Any?>?, vararg unused: Unit): ResponseData = ResponseData(id, result)
