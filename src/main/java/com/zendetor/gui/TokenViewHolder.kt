/*
 * Row holder wrapping a token item binding, with a createdCount counter that is static, shared by
 * all instances and visible to Java.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

class TokenViewHolder(val binding: WalletTokenItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmField
        var createdCount = 0
    }
}
