/*
 * Writes a token's formatted balance into a TextView. If formatting fails, the error is logged and
 * the view keeps its old text.
 */
package com.zendetor.gui

import android.widget.TextView
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

object TokenAmountFormatter {
    fun setAmountText(
        textview: TextView,
        tokenJoin: TokenInfoJoinSplTokenRates,
        decimals: Int
    ) {
        try {
            textview.text =
                AmountFormatter.formatTokenBalance(tokenJoin, "", decimals)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
