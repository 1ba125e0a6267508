/*
 * RecyclerView holder that keeps the WalletTokenTransItemBinding whose root view it wraps, so
 * callers can reach the bound views.
 */
package com.zendetor.gui;

import androidx.recyclerview.widget.RecyclerView;

public final class NotificationItemViewHolder extends RecyclerView.ViewHolder {
    public static int instanceCount;
    public final WalletTokenTransItemBinding binding;

    public NotificationItemViewHolder(WalletTokenTransItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
