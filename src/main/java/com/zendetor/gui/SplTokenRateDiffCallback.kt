/*
 * Tells RecyclerView's list differ how to match token rows: the same token address means the same
 * row.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate

class SplTokenRateDiffCallback : DiffUtil.ItemCallback<SplTokenJoinTokenInfoRate>() {

    override fun areItemsTheSame(
        oldItem: SplTokenJoinTokenInfoRate,
        newItem: SplTokenJoinTokenInfoRate
    ): Boolean {
        return oldItem.address == newItem.address
    }

    override fun areContentsTheSame(
        oldItem: SplTokenJoinTokenInfoRate,
        newItem: SplTokenJoinTokenInfoRate
    ): Boolean {
        // Relies on the row type's equals, so any difference it reports rebinds the row while
        // keeping its position.
        return oldItem == newItem
    }
}
