/*
 * Compares list items by equals for both identity and contents, so an item that is not equal to
 * its old value is treated as replaced, not updated in place.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.table.TransInfoEvm

internal class TransInfoEvmDiffCallback : DiffUtil.ItemCallback<TransInfoEvm>() {
  override fun areItemsTheSame(oldItem: TransInfoEvm, newItem: TransInfoEvm): Boolean {
    return oldItem == newItem
  }

  override fun areContentsTheSame(oldItem: TransInfoEvm, newItem: TransInfoEvm): Boolean {
    return oldItem == newItem
  }
}
