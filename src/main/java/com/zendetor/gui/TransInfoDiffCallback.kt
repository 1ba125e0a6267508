/*
 * Compares transaction records by plain equality for both identity and content, so DiffUtil treats
 * any record with changed fields as a different item.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.table.TransInfo

class TransInfoDiffCallback : DiffUtil.ItemCallback<TransInfo>() {
    override fun areItemsTheSame(oldItem: TransInfo, newItem: TransInfo): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TransInfo, newItem: TransInfo): Boolean {
        return oldItem == newItem
    }
}
