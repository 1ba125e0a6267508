/*
 * Pairs a TokenInfoJoinSplTokenRates row with the amount entered in the UI and its maximum, both
 * kept as strings rather than numbers.
 */
package com.zendetor.gui.ui.batch_operate

import androidx.annotation.Keep
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

@Keep
data class BatchSendTokenInfo(
    var uiAmount: String,
    var uiAmountMax: String,
    val tokenInfoJoinSplTokenRates: TokenInfoJoinSplTokenRates
)
