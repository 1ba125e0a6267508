package com.zendetor.gui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that keeps the WalletChoiceTokenItemBinding whose root view it wraps, so
 * callers can reach the bound views.
 */
public final class WalletItemViewHolder extends RecyclerView.ViewHolder {
    public static int instanceCount;
    public final WalletChoiceTokenItemBinding binding;

    public WalletItemViewHolder(WalletChoiceTokenItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
