/*
 * Wraps a transaction-item view binding so a RecyclerView adapter can reach its views.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

internal class BindingViewHolder2(val binding: BaseTransactionItemBinding) :
    RecyclerView.ViewHolder(binding.root)
