/*
 * Wraps an ItemBinding in a RecyclerView holder, handing its root view to the base class.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(
    binding: ItemBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    val binding: ItemBinding

    init {
        this.binding = binding
    }

    companion object {
        var count = 0
    }
}
