/*
 * Converts a decimal amount to integer base units, scaling by ethDecimals on EVM chains and
 * solDecimals otherwise; the product goes through its string form to BigInteger, dropping any
 * fraction.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants
import java.math.BigInteger
import kotlin.math.pow

object AmountConverter {
    fun toBaseUnits(amount: Double): BigInteger {
        return if (ParticleNetwork.isEvmChain()) {
            (amount * 10.0.pow(Constants.ethDecimals))
                .toString()
                .toBigDecimal()
                .toBigInteger()
        } else {
            (amount * 10.0.pow(Constants.solDecimals))
                .toString()
                .toBigDecimal()
                .toBigInteger()
        }
    }
}
