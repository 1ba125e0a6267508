/*
 * RecyclerView holder that keeps a WalletTokenItemBinding in a final field and uses its root view
 * as the item view.
 */
package com.zendetor.gui;

import androidx.recyclerview.widget.RecyclerView;

public final class AddressBookViewHolder extends RecyclerView.ViewHolder {
    public static int viewType = 0;
    public final WalletTokenItemBinding binding;

    public AddressBookViewHolder(WalletTokenItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
