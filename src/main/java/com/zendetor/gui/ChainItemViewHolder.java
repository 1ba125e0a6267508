/*
 * RecyclerView holder that keeps the WalletSearchTokenTitleBinding whose root view it wraps, so
 * callers can reach the bound views.
 */
package com.zendetor.gui;

import androidx.recyclerview.widget.RecyclerView;

public final class ChainItemViewHolder extends RecyclerView.ViewHolder {
    public static int instanceCount;
    public final WalletSearchTokenTitleBinding binding;

    public ChainItemViewHolder(WalletSearchTokenTitleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
