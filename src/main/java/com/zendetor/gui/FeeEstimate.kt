package com.zendetor.gui

/**
 * A network fee in native-coin units (expected and maximum) with their fiat texts.
 */
data class FeeEstimate(
    val fee: Double,
    val feeText: String,
    val maxFee: Double,
    val maxFeeText: String,
)
