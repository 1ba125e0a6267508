/*
 * Token entry for swaps; decimals stays private and is read through getDecimals.
 */
package com.zendetor.gui

data class SwapTokenInfo(
    val address: String,
    val name: String,
    val logoURI: Any,
    private val decimals: Int
) {
    fun getDecimals(): Int {
        return this.decimals
    }
}
