/*
 * Tells DiffUtil how to compare joined SPL token rows: two rows are the same item when their
 * splToken addresses match, including when both are null, and are unchanged when they are equal by
 * equals.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo

class SplTokenJoinDiffCallback :
    DiffUtil.ItemCallback<SplTokenJoinTokenInfo>() {
    override fun areItemsTheSame(
        oldItem: SplTokenJoinTokenInfo,
        newItem: SplTokenJoinTokenInfo
    ): Boolean {
        return oldItem.splToken?.address == newItem.splToken?.address
    }

    override fun areContentsTheSame(
        oldItem: SplTokenJoinTokenInfo,
        newItem: SplTokenJoinTokenInfo
    ): Boolean {
        return oldItem == newItem
    }
}
