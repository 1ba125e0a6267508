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
        // The whole joined row is compared, so token info and rate changes both cause a rebind.
        return oldItem == newItem
    }

}
