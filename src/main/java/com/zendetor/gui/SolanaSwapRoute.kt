package com.zendetor.gui

import com.google.gson.JsonObject
import java.math.BigInteger

/**
 * One Solana swap route as the quote JSON carries it; json is kept whole because the swap step
 * sends it back as the swap parameters.
 */
class SolanaSwapRoute(val json: JsonObject) {
    val inAmount: BigInteger get() = json.get("inAmount").asBigInteger
    val outAmount: BigInteger get() = json.get("outAmount").asBigInteger
    val priceImpactPct: Double get() = json.get("priceImpactPct")?.asDouble ?: 0.0
    val fees: Fees get() = Fees(json.getAsJsonObject("fees"))

    class Fees(private val json: JsonObject?) {
        val totalFeeAndDeposits: BigInteger get() = json?.get("totalFeeAndDeposits")?.asBigInteger ?: BigInteger.ZERO
        val minimumSOLForTransaction: BigInteger get() = json?.get("minimumSOLForTransaction")?.asBigInteger ?: BigInteger.ZERO
    }
}
