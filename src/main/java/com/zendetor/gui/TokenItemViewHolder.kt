package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

/** Row of the hidden token list (TokenListAdapter). */
class TokenItemViewHolder(val binding: TokenItemBinding) : RecyclerView.ViewHolder(binding.root)
