// Stand-in for the outside module com.connect.common: EVM transactions as JSON and as the hex string
// handed to IConnectAdapter.signAndSendTransaction ("0x" + hex of the UTF-8 JSON).
package com.connect.common.model

import com.connect.common.utils.HexUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.p2p.solanaj.core.ITransactionData

/** An EVM transaction kept as its JSON fields (from, to, value, data, nonce, gas...). */
class EVMTransaction(val json: JsonObject) : ITransactionData {
    fun field(name: String): String? =
        json.get(name)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() }

    override fun encode(): String = HexUtils.encodeWithPrefix(json.toString().toByteArray(Charsets.UTF_8))

    override fun toString(): String = json.toString()
}

object EVMTransactionUtil {
    /** Reads a transaction object as a dApp sends it (eth_sendTransaction params[0]). */
    @JvmStatic
    fun createTransactionWithJson(json: String): EVMTransaction =
        EVMTransaction(JsonParser.parseString(json).asJsonObject)

    /** Reads the string form back: hex of JSON, or plain JSON. */
    @JvmStatic
    fun decode(transaction: String): EVMTransaction {
        val text = transaction.trim()
        if (text.startsWith("{")) return createTransactionWithJson(text)
        return createTransactionWithJson(String(HexUtils.decode(text), Charsets.UTF_8))
    }
}
