/*
 * DiffUtil callback for AddressInfo lists: two items are the same entry when their address
 * matches, and they are unchanged only when the whole objects are equal by equals.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.table.AddressInfo

class AddressInfoDiffCallback : DiffUtil.ItemCallback<AddressInfo>() {
    override fun areItemsTheSame(
        oldItem: AddressInfo,
        newItem: AddressInfo
    ): Boolean = oldItem.address == newItem.address

    override fun areContentsTheSame(
        oldItem: AddressInfo,
        newItem: AddressInfo
    ): Boolean = oldItem == newItem

}
