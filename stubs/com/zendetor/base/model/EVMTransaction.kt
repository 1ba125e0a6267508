// Stand-in for the outside module com.zendetor.base: EVM transactions in their 0x-hex JSON form, and their
// unsigned RLP encoding (web3j).
package com.zendetor.base.model

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.prefixedHexToBigInteger
import org.p2p.solanaj.core.ITransactionData
import org.json.JSONObject
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import java.math.BigInteger

/** Fields are 0x-prefixed hex strings, as in eth_sendTransaction. */
abstract class EVMTransaction(
    chainId: String?,
    val from: String?,
    val to: String?,
    val value: String?,
    val data: String?,
    val nonce: String?,
    val gasLimit: String?,
    val type: String?,
    val action: String?,
    val gasFeeLevel: String?,
) : ITransactionData {
    /** 0x hex chain id; the current chain's when none was given. */
    val chainId: String = chainId ?: ("0x" + java.lang.Long.toHexString(ParticleNetwork.getChainId()))

    protected fun big(hex: String?): BigInteger = if (hex.isNullOrEmpty()) BigInteger.ZERO else hex.prefixedHexToBigInteger()

    protected fun chainIdLong(): Long = big(chainId).toLong()

    abstract fun toRawTransaction(): RawTransaction

    /** 0x hex of the unsigned transaction (EIP-155 legacy RLP, or the EIP-2718 type 2 envelope). */
    override fun encode(): String = Numeric.toHexString(TransactionEncoder.encode(toRawTransaction(), chainIdLong()))

    open fun toJson(): JSONObject = JSONObject().apply {
        put("chainId", chainId)
        from?.let { put("from", it) }
        to?.let { put("to", it) }
        put("value", value ?: "0x0")
        put("data", data ?: "0x")
        nonce?.let { put("nonce", it) }
        gasLimit?.let { put("gasLimit", it) }
        type?.let { put("type", it) }
        action?.let { put("action", it) }
        gasFeeLevel?.let { put("gasFeeLevel", it) }
    }

    override fun toString(): String = toJson().toString()
}

class LegacyTransactionData(
    chainId: String? = null,
    from: String? = null,
    to: String? = null,
    value: String? = null,
    data: String? = null,
    nonce: String? = null,
    val gasPrice: String? = null,
    gasLimit: String? = null,
    type: String? = "0x0",
    action: String? = TxAction.normal.toString(),
    gasFeeLevel: String? = null,
) : EVMTransaction(chainId, from, to, value, data, nonce, gasLimit, type, action, gasFeeLevel) {

    constructor(
        chainId: String?, from: String?, to: String?, value: String?, data: String?, nonce: String?,
        gasPrice: String?, gasLimit: String?, txAction: String, txFeeMode: String?,
    ) : this(chainId, from, to, value, data, nonce, gasPrice, gasLimit, type = "0x0", action = txAction, gasFeeLevel = txFeeMode)

    constructor(
        chainId: String?, from: String?, to: String?, value: String?, data: String?, nonce: String?,
        gasPrice: String?, gasLimit: String?, txActionType: String, speed: String?, unit: Unit = Unit,
    ) : this(chainId, from, to, value, data, nonce, gasPrice, gasLimit, type = "0x0", action = txActionType, gasFeeLevel = speed)

    override fun toRawTransaction(): RawTransaction = RawTransaction.createTransaction(
        big(nonce), big(gasPrice), big(gasLimit), to ?: "", big(value), data ?: "0x"
    )

    override fun toJson(): JSONObject = super.toJson().apply { gasPrice?.let { put("gasPrice", it) } }
}

class EIP1559TransactionData(
    chainId: String? = null,
    from: String? = null,
    to: String? = null,
    value: String? = null,
    data: String? = null,
    nonce: String? = null,
    gasLimit: String? = null,
    type: String? = "0x2",
    val maxPriorityFeePerGas: String? = null,
    val maxFeePerGas: String? = null,
    action: String? = TxAction.normal.toString(),
    gasFeeLevel: String? = null,
) : EVMTransaction(chainId, from, to, value, data, nonce, gasLimit, type ?: "0x2", action, gasFeeLevel) {

    constructor(
        chainId: String?, from: String?, to: String?, value: String?, data: String?, nonce: String?,
        gasLimit: String?, type: String?, maxPriorityFeePerGas: String?, maxFeePerGas: String?,
        txAction: String, txFeeMode: String?, unit: Unit = Unit,
    ) : this(
        chainId, from, to, value, data, nonce, gasLimit, type, maxPriorityFeePerGas, maxFeePerGas,
        action = txAction, gasFeeLevel = txFeeMode
    )

    constructor(
        chainId: String?, from: String?, to: String?, value: String?, data: String?, nonce: String?,
        gasLimit: String?, type: String?, maxPriorityFeePerGas: String?, maxFeePerGas: String?,
        txActionType: String, speed: String?, marker: Boolean = true,
    ) : this(
        chainId, from, to, value, data, nonce, gasLimit, type, maxPriorityFeePerGas, maxFeePerGas,
        action = txActionType, gasFeeLevel = speed
    )

    override fun toRawTransaction(): RawTransaction = RawTransaction.createTransaction(
        chainIdLong(), big(nonce), big(gasLimit), to ?: "", big(value), data ?: "0x",
        big(maxPriorityFeePerGas), big(maxFeePerGas)
    )

    override fun encode(): String = Numeric.toHexString(TransactionEncoder.encode(toRawTransaction()))

    override fun toJson(): JSONObject = super.toJson().apply {
        maxPriorityFeePerGas?.let { put("maxPriorityFeePerGas", it) }
        maxFeePerGas?.let { put("maxFeePerGas", it) }
    }
}

object EVMTransactionUtil {
    /**
     * Builds a transaction from eth_sendTransaction style JSON (hex fields; "gas" or "gasLimit").
     * maxFeePerGas or type 0x2 gives an EIP-1559 transaction (a gasPrice is its maxFeePerGas), anything else a legacy one.
     */
    @JvmStatic
    fun createTransactionWithJson(json: String): EVMTransaction {
        val o = JSONObject(json)
        fun opt(key: String): String? = if (o.has(key) && !o.isNull(key)) o.get(key).toString() else null
        val chainId = opt("chainId")?.let { if (it.startsWith("0x")) it else "0x" + BigInteger(it).toString(16) }
        val from = opt("from")
        val gasLimit = opt("gasLimit") ?: opt("gas")
        val type = opt("type")
        return if (opt("maxFeePerGas") != null || type == "0x2") {
            EIP1559TransactionData(
                chainId, from, opt("to"), opt("value"), opt("data"), opt("nonce"), gasLimit, "0x2",
                opt("maxPriorityFeePerGas"), opt("maxFeePerGas") ?: opt("gasPrice"),
                action = opt("action") ?: TxAction.normal.toString(), gasFeeLevel = opt("gasFeeLevel")
            )
        } else {
            LegacyTransactionData(
                chainId, from, opt("to"), opt("value"), opt("data"), opt("nonce"), opt("gasPrice"), gasLimit,
                type = type ?: "0x0", action = opt("action") ?: TxAction.normal.toString(), gasFeeLevel = opt("gasFeeLevel")
            )
        }
    }
}
