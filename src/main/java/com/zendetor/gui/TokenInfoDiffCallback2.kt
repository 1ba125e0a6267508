package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

class TokenInfoDiffCallback2 : DiffUtil.ItemCallback<TokenInfoJoinSplTokenRates>() {
    override fun areItemsTheSame(
        oldItem: TokenInfoJoinSplTokenRates,
        newItem: TokenInfoJoinSplTokenRates
    ): Boolean {
        // Rows are the same item when the token address matches, whatever else changed.
        return oldItem.tokenInfo.address == newItem.tokenInfo.address
    }

    override fun areContentsTheSame(
        oldItem: TokenInfoJoinSplTokenRates,
        newItem: TokenInfoJoinSplTokenRates
    ): Boolean {
        // Only tokenInfo is compared, so a change confined to the joined rates does not rebind the
        // row.
        return oldItem.tokenInfo == newItem.tokenInfo
    }

}
