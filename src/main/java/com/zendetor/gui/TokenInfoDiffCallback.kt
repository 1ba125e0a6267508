/*
 * Lets a list differ match rows by SPL token address and redraw them when the joined records are
 * not equal.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo

class TokenInfoDiffCallback : DiffUtil.ItemCallback<SplTokenJoinTokenInfo>() {
    override fun areItemsTheSame(oldItem: SplTokenJoinTokenInfo, newItem: SplTokenJoinTokenInfo): Boolean {
        // Two rows with a null splToken also count as the same item.
        return oldItem.splToken?.address == newItem.splToken?.address
    }

    override fun areContentsTheSame(oldItem: SplTokenJoinTokenInfo, newItem: SplTokenJoinTokenInfo): Boolean {
        return oldItem == newItem
    }

}
