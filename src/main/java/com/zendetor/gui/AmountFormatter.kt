/*
 * Turns raw integer token amounts, prices and doubles into display strings. Raw amounts are
 * divided by 10^decimals, then passed through DecimalUtil.normalizeScale, and finally through the
 * shared amountFormat.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.pow
import unnamed.DecimalUtil

object AmountFormatter {

    /**
     * Groups thousands and keeps at most ten fraction digits, rounding toward negative infinity,
     * so a shown balance is never rounded up.
     */
    val amountFormat: DecimalFormat = DecimalFormat(",###.##########").apply {
        roundingMode = RoundingMode.FLOOR
    }

    fun formatTokenAmount(
        amount: BigInteger,
        decimal: Int,
        prefix: String = "",
        sufix: String = "",
        precision: Int = 2
    ): String {
        // Example: amount 1500000 with decimal 6 is divided by 1000000, which gives 1.5.
        val value = BigDecimal(amount).divide(BigDecimal(10.0.pow(decimal)))
        return "$prefix${amountFormat.format(DecimalUtil.normalizeScale(value, precision))}$sufix"
    }

    fun formatRawAmount(
        price: Double,
        amount: BigInteger,
        decimal: Int, prefix: String, sufix: String
    ): String {
        val value =
            BigDecimal.valueOf(price).multiply(BigDecimal(amount))
                .divide(BigDecimal.valueOf(10.0.pow(decimal)))
        return "$prefix${amountFormat.format(DecimalUtil.normalizeScale(value, 2))}$sufix"
    }

    fun formatTokenBalance(tokenJoin: TokenInfoJoinSplTokenRates, sufix: String, scale: Int): String {
        val balance =
            BigDecimal(tokenJoin.tokenInfo.amount)
                .divide(BigDecimal.valueOf(10.0.pow(tokenJoin.tokenInfo.decimals)))
        val scaled = DecimalUtil.normalizeScale(balance, scale)
        // min is positive when the scaled balance is below 1e-10, so zero, dust and negative
        // values return "0" plus the suffix.
        val min = BigDecimal.valueOf(10.0.pow(-10.0)).subtract(scaled)
        if (min.compareTo(BigDecimal.valueOf(0)) > 0) {
            return "0$sufix"
        }
        return "${amountFormat.format(scaled)}$sufix"
    }

    fun formatDoubleSafely(quoteAmount: Double, prefix: String, sufix: String, scale: Int): String {
        // BigDecimal.valueOf throws on NaN or infinite input, and that case returns an empty
        // string.
        return try {
            val num = BigDecimal.valueOf(quoteAmount)
            val newNum = DecimalUtil.normalizeScale(num, scale)
            "${prefix}${amountFormat.format(newNum)}${sufix}"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
