package com.zendetor.gui

/**
 * Fee amounts are numeric, while USD values are kept as display strings.
 */
data class NetworkFee(
    // normal fee
    val normalFee: Double,
    val normalFeeUSD: String,

    // max fee
    val maxFee: Double,
    val maxFeeUSD: String
)
