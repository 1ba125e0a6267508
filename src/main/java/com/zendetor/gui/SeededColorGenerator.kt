/*
 * Derives three colours and a 64-value pattern from a seed string. The lowercased seed is hashed
 * into four ints, and an xorshift generator then runs on them. Every draw advances seedState, so
 * the colours must be drawn before the pattern; reordering these steps changes all outputs for the
 * same seed.
 */
package com.zendetor.gui

import androidx.core.graphics.ColorUtils
import java.util.Locale

class SeededColorGenerator(seed: String?) {
    val seedState: IntArray
    val sequence: IntArray

    val primaryColor: Int
    val secondaryColor: Int
    val accentColor: Int

    init {
        var seed = seed
        // A null seed is handled as the empty string.
        if (seed == null) seed = ""
        seed = seed.lowercase(Locale.getDefault())

        seedState = intArrayOf(
            0, 0, 0, 0
        )

        for (i in 0 until seed.length) {
            val k = i % 4
            // Characters go round-robin into four slots, and each slot becomes slot * 31 + char
            // code, wrapping on Int overflow. For "ab", slot 0 becomes 97 and slot 1 becomes 98.
            seedState[k] = (seedState[k] shl 5) - seedState[k] + seed[i].code
        }

        primaryColor = nextColor()
        secondaryColor = nextColor()
        accentColor = nextColor()

        val cells: MutableList<Int?> = ArrayList()
        // len1 and len2 are both 4, so each of the 8 rows holds 4 drawn values followed by the
        // same 4 reversed.
        val len1 = Math.ceil(4.0).toInt()
        val len2 = 8 - len1
        for (i in 0..7) {
            val row: MutableList<Int?> = ArrayList()

            for (j in 0..<len1) {
                // The draw lies between 0 and 1, so each value is 0, 1 or 2.
                row.add(Math.floor(nextRandom() * 2.3).toInt())
            }
            // Mirror the first values onto the end of the row
            val mirrored: MutableList<Int?> = ArrayList()
            for (j in 0..<len2) {
                mirrored.add(row[j])
            }
            mirrored.reverse()

            for (x in mirrored) {
                row.add(x)
            }

            for (x in row) {
                cells.add(x)
            }
        }

        sequence = IntArray(cells.size)
        for (i in cells.indices) {
            sequence[i] = cells[i] as Int
        }
    }

    // xorshift step over the seeded state
    fun nextRandom(): Double {
        val t = seedState[0] xor (seedState[0] shl 11)

        seedState[0] = seedState[1]
        seedState[1] = seedState[2]
        seedState[2] = seedState[3]
        seedState[3] = (seedState[3] xor (seedState[3] shr 19)) xor t xor (t shr 8)

        return Math.abs(seedState[3] / -2.147483648E9)
    }

    fun nextColor(): Int {
        val hue = Math.floor(
            (nextRandom() * 360).toDouble()
        ).toFloat()
        // Saturation ranges from 40 to 100. Lightness, a sum of four draws, ranges from 0 to 100
        // and leans towards 50.
        val saturation = (nextRandom() * 60 + 40).toFloat()
        val lightness =
            ((nextRandom() + nextRandom() + nextRandom() + nextRandom()) * 25).toFloat()

        return ColorUtils.HSLToColor(floatArrayOf(hue, saturation / 100, lightness / 100))
    }
}
