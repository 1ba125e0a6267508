// Stand-in for the outside module com.connect.common: hex conversions.
package com.connect.common.utils

object HexUtils {
    private const val DIGITS = "0123456789abcdef"

    @JvmStatic
    fun encode(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            sb.append(DIGITS[(b.toInt() shr 4) and 0xF]).append(DIGITS[b.toInt() and 0xF])
        }
        return sb.toString()
    }

    @JvmStatic
    fun encodeWithPrefix(bytes: ByteArray): String = "0x" + encode(bytes)

    @JvmStatic
    fun decode(hex: String): ByteArray {
        var s = hex.trim()
        if (s.startsWith("0x") || s.startsWith("0X")) s = s.substring(2)
        if (s.length % 2 == 1) s = "0$s"
        return ByteArray(s.length / 2) { i -> s.substring(i * 2, i * 2 + 2).toInt(16).toByte() }
    }

    @JvmStatic
    fun isHex(text: String): Boolean {
        val s = text.removePrefix("0x").removePrefix("0X")
        return s.isNotEmpty() && s.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }
    }
}
