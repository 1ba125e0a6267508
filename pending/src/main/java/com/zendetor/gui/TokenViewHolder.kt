package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

class TokenViewHolder(val binding: TransEvmItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmField
        var createdCount = 0
    }
}
