/*
 * Tells DiffUtil how NftInfo rows change. The mint field identifies an item, and full equality
 * decides whether its shown contents changed.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.table.NftInfo

class NftInfoDiffCallback : DiffUtil.ItemCallback<NftInfo>() {
    override fun areItemsTheSame(oldItem: NftInfo, newItem: NftInfo): Boolean {
        return oldItem.mint == newItem.mint
    }

    override fun areContentsTheSame(oldItem: NftInfo, newItem: NftInfo): Boolean {
        return oldItem == newItem
    }

}
