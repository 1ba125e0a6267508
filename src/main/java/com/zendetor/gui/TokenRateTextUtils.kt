/*
 * Formats a token's joined info and rate with an empty prefix and the given value into a TextView,
 * printing any formatting exception.
 */
package com.zendetor.gui

import android.widget.TextView
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

internal object TokenRateTextUtils {
    @JvmStatic
    fun setRateText(textview: TextView, tokenJoin: TokenInfoJoinSplTokenRates, value: Int) {
        try {
            val formatted = AmountFormatter.formatTokenBalance(tokenJoin, "", value)
            textview.text = formatted
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
