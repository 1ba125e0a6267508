/*
 * Lets list diffing treat two SPL token rows as the same item when their token addresses match,
 * and as unchanged when the whole objects are equal. Rows whose token is null on both sides count
 * as the same item.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo

class SplTokenDiffCallback: DiffUtil.ItemCallback<SplTokenJoinTokenInfo>() {
    override fun areItemsTheSame(oldItem: SplTokenJoinTokenInfo, newItem: SplTokenJoinTokenInfo): Boolean
        = oldItem.splToken?.address == newItem.splToken?.address

    override fun areContentsTheSame(oldItem: SplTokenJoinTokenInfo, newItem: SplTokenJoinTokenInfo): Boolean
        = oldItem == newItem

}
