/*
 * Token entry for swaps: address, symbol (as name), logo and decimals.
 */
package com.zendetor.gui

data class SwapTokenInfo(
    val address: String,
    val name: String,
    val logoURI: Any,
    val decimals: Int
)
