package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

/** Section title row of the token search list ("added" / "not added"). */
class AddedTokenHolder(val binding: WalletSearchTokenTitleBinding) : RecyclerView.ViewHolder(binding.root)

/** Row of a token already added to the wallet. */
class TokenHeaderHolder(val binding: SearchAddedTokenBinding) : RecyclerView.ViewHolder(binding.root)

/** Row of a token not yet added. */
class NotAddedTokenHolder(val binding: WalletSearchTokenItemBinding) : RecyclerView.ViewHolder(binding.root)
