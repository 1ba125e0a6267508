/*
 * String helpers that turn raw on-chain integer amounts into display text: hex or decimal strings
 * are divided by ten to the token's decimals, rescaled with normalizeScale, and printed plain or
 * in exponent form. The helpers also shorten addresses, decode hex into UTF-8 text and strip
 * separators from typed input. They share no state, and the hex formatters all parse through
 * hexToBigInteger.
 */
package com.zendetor.gui

import android.text.TextUtils
import com.zendetor.gui.utils.Constants
import java.math.BigDecimal
import java.math.BigInteger
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.pow
import unnamed.DecimalUtil.normalizeScale

object AmountFormatUtils {

    internal fun String.hexToBigInteger(): BigInteger {
        // The first two characters are dropped whatever they are, so input must carry a
        // two-character prefix such as 0x; "0x1f" gives 31.
        val hexValue = substring(2, this.length)
        return BigInteger(hexValue, 16)
    }

    internal fun String.stripSeparators(): String {
        // Every space and comma is removed, so " 1,000.5 " becomes "1000.5".
        val stripped = trim().replace(" ", "").replace(",", "")
        if (TextUtils.isEmpty(stripped)) {
            return ""
        }
        return stripped
    }

    internal fun String.formatDecimalAmount(decimals: Int, newScale: Int): String {
        // The sign is dropped by abs, so "-1500" with 3 decimals prints as "1.5"; non-integer text
        // throws NumberFormatException.
        val entity = BigInteger(this).abs()
        val temp = BigDecimal(entity).divide(10.0.pow(decimals).toBigDecimal())
        val result = normalizeScale(temp, newScale)
        if (result.compareTo(0.toBigDecimal()) == 0) {
            return "0"
        }

        // Values above 1e9 or below 1e-9 switch to scientific form with at most seven fraction
        // digits, so 2500000000000 prints as "2.5e+12".
        if (result > 10.0.pow(9).toBigDecimal() || result < 10.0.pow(-9).toBigDecimal()) {
            val formatter = DecimalFormat("0.#######E0")
            val symbols = DecimalFormatSymbols()
            symbols.exponentSeparator = "e+"
            formatter.decimalFormatSymbols = symbols
            return formatter.format(result)
        }
        return result.toPlainString()
    }

    /**
     * Unlike formatDecimalAmount this keeps the sign and never uses exponent form; "0x3e8" with 3
     * decimals gives 1000 / 1000 = "1" before rescaling.
     */
    internal fun String.formatHexAmount(decimals: Int, newScale: Int): String {
        val entity = BigDecimal(hexToBigInteger())
        if (entity.compareTo(0.toBigDecimal()) == 0) {
            return "0"
        }

        val result = entity.divide(10.0.pow(decimals).toBigDecimal())
        val scaledResult = normalizeScale(result, newScale)
        return scaledResult.toPlainString()
    }

    internal fun String.formatWei(): String {
        // Converts a hex wei amount using the chain's decimals from Constants and keeps 9 fraction
        // digits.
        return formatHexAmount(Constants.ethDecimals, 9)
    }

    /**
     * Pads a hex gas figure by 30% and divides by 1e9: "0x3b9aca00" is 1,000,000,000, times 1.3
     * over 1e9 gives "1.3".
     */
    internal fun String.formatGasEstimate(): String {
        val entity = BigDecimal(hexToBigInteger())
        if (entity.compareTo(0.toBigDecimal()) == 0) return "0"
        val multiplier = 1.3
        val mul = entity.multiply(multiplier.toBigDecimal())
        val result = mul.divide(10.0.pow(9).toBigDecimal())
        val scaledResult = normalizeScale(result, 9)
        return scaledResult.toPlainString()
    }

    /**
     * Keeps the first and last five characters; for 5 to 9 characters the halves overlap, so
     * "abcdefg" becomes "abcde...cdefg". Any exception returns the input unchanged.
     */
    internal fun String.shortenAddressSafely(): String {
        val prefix = 5
        return try {
            if (length >= prefix) {
                val front = substring(0, prefix)
                val back = substring(length - prefix, length)
                "$front...$back"
            } else {
                this
            }
        } catch (e: Exception) {
            this
        }
    }

    internal fun String.shortenAddress(): String {
        val prefix = 5
        return if (length >= prefix) {
            val front = substring(0, prefix)
            val back = substring(length - prefix, length)
            "$front...$back"
        } else {
            this
        }
    }

    /**
     * An odd trailing hex digit is dropped because only length / 2 bytes are read, and a pair that
     * fails to parse is logged and left as a zero byte; "0x6869" gives "hi".
     */
    internal fun String.hexToUtf8(): String {
        var data = this
        if (data.startsWith("0x")) {
            data = data.substring(2)
        }
        if (data == "") return ""
        data = data.replace(" ", "")
        val bytes = ByteArray(data.length / 2)
        for (i in bytes.indices) {
            try {
                bytes[i] =
                    data.substring(2 * i, 2 * i + 2).toInt(16).and(0xff).toByte()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        val resp: String
        try {
            resp = String(bytes, Charset.forName("utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
            // If decoding fails, the cleaned hex text without its prefix is returned instead.
            return data
        }

        try {
            String()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return resp
    }

    fun String.containsDecimalPoint(): Boolean {
        return this.contains(".")
    }

    /**
     * The JvmName wrappers give callers plain static-style functions; without the distinct JVM
     * names they would clash with the extension functions, which compile to the same signatures.
     */
    @JvmName("hexToBigIntegerOf") fun hexToBigInteger(hex: String) = hex.hexToBigInteger()
    @JvmName("stripSeparatorsOf") fun stripSeparators(text: String) = text.stripSeparators()
    @JvmName("formatDecimalAmountOf") fun formatDecimalAmount(amount: String, decimals: Int, newScale: Int) = amount.formatDecimalAmount(decimals, newScale)
    @JvmName("shortenAddressSafelyOf") fun shortenAddressSafely(address: String) = address.shortenAddressSafely()
    @JvmName("shortenAddressOf") fun shortenAddress(address: String) = address.shortenAddress()
    @JvmName("hexToUtf8Of") fun hexToUtf8(hex: String) = hex.hexToUtf8()
    @JvmName("containsDecimalPointOf") fun containsDecimalPoint(text: String) = text.containsDecimalPoint()
}
