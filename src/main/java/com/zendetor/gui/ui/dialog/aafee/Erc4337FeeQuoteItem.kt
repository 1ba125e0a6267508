/*
 * Pairs a fee quote type with an optional quote and two mutable flags: selected (default false)
 * and choosable (default true).
 */
package com.zendetor.gui.ui.dialog.aafee

import androidx.annotation.Keep

import com.zendetor.base.data.FeeQuote
import com.zendetor.gui.FeeQuoteType

@Keep
data class Erc4337FeeQuoteItem(
    val feeQuoteType: FeeQuoteType,
    val erc4337FeeQuote: FeeQuote?,
    var isSelected: Boolean = false,
    var supportChoice: Boolean = true
)
