/*
 * Names the two kinds of asset a batch send can choose between.
 */
package com.zendetor.gui.ui.batch_operate

import androidx.annotation.Keep

@Keep
enum class BatchSendChoiceType {
    Token,
    NFT
}
