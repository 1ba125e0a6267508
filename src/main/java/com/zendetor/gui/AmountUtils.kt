/*
 * Helpers for hex address checks and for converting between decimal amounts and integer base
 * units.
 */
package com.zendetor.gui

import android.text.TextUtils
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale
import kotlin.math.pow

object AmountUtils {
    fun isValidAddress(address: String): Boolean {
        if (TextUtils.isEmpty(address)) {
            return false
        }
        // Requires 42 characters with a 0x or 0X prefix, since only then does removing it leave
        // 40; the rest must parse as hex.
        if (address.length != 42) {
            return false
        }
        val test = address
            .uppercase(Locale.ROOT)
            .removePrefix("0X")

        if (test.length != 40) {
            return false
        }

        return try {
            BigInteger(test, 16)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun toScaledBigInteger(amount: Double, decimals: Int): BigInteger {
        // Going through toString keeps the printed digits, e.g. 1.5 with 18 decimals gives
        // 1500000000000000000; toBigInteger drops any leftover fraction.
        val bdValue = BigDecimal(amount.toString())
        val scaleFactor = bdValue.multiply(BigDecimal.valueOf(10.0.pow(decimals)))
        return scaleFactor.toBigInteger()
    }

    fun toScaledBigDecimal(amount: BigInteger, decimals: Int): BigDecimal {
        val factor = 10.0.pow(decimals)
        return BigDecimal(amount).divide(BigDecimal.valueOf(factor))
    }
}
