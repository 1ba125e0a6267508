/*
 * Wraps an ItemBinding in a RecyclerView holder, handing its root view to the base class.
 */
package com.zendetor.gui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(
    binding: ViewDataBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    val binding: ViewDataBinding

    init {
        this.binding = binding
    }

    companion object {
        var count = 0
    }
}
