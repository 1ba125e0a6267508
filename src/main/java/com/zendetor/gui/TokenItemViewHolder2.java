/*
 * RecyclerView holder that keeps the WalletSearchTokenItemBinding whose root view it wraps, so
 * callers can reach the bound views.
 */
package com.zendetor.gui;

import androidx.recyclerview.widget.RecyclerView;

public final class TokenItemViewHolder2 extends RecyclerView.ViewHolder {
    public static int instanceCount;
    public final WalletSearchTokenItemBinding binding;

    public TokenItemViewHolder2(WalletSearchTokenItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
