/*
 * Extension helpers that check hex account addresses and convert between decimal amounts and
 * integers scaled by 10^decimals.
 */
package com.zendetor.gui

import android.text.TextUtils

import java.math.BigDecimal
import java.math.BigInteger

fun String.isValidAddress(): Boolean {
    if (TextUtils.isEmpty(this)) {
        return false
    }
    // An address passes only if it has 42 characters, a 0x or 0X prefix and exactly 40 hex digits
    // after it; without the prefix the length stays 42 and fails below.
    if (this.length != 42) {
        return false
    }
    var newAddress = this.uppercase()
    newAddress = newAddress.removePrefix("0X")
    if (newAddress.length != 40) {
        return false
    }
    return try {
        // The parse serves only as a hex check: a non-hex character throws, which gives false.
        BigInteger(newAddress, 16)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Example: 1.5 with decimals 6 gives 1500000. Any fraction left after scaling is dropped by
 * toBigInteger.
 */
fun Double.toScaledBigInteger(decimals: Int): BigInteger {
    val factor = Math.pow(10.0, decimals.toDouble())
    return BigDecimal(this.toString()).multiply(BigDecimal.valueOf(factor)).toBigInteger()
}

fun BigInteger.toScaledDecimal(decimals: Int): BigDecimal {
    val factor = Math.pow(10.0, decimals.toDouble())
    return BigDecimal(this).divide(BigDecimal.valueOf(factor))
}
