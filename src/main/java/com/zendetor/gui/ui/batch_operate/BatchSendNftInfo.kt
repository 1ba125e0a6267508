/*
 * Pairs an NftInfo record with the amount entered in the UI and its maximum, both whole numbers.
 */
package com.zendetor.gui.ui.batch_operate

import androidx.annotation.Keep
import com.zendetor.api.infrastructure.db.table.NftInfo

@Keep
data class BatchSendNftInfo(
    var uiAmount: Int,
    var uiAmountMax: Int,
    var nftInfo: NftInfo
)
