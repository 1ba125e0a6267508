/*
 * RecyclerView holder that keeps a WalletAddressItemBinding in a final field and uses its root
 * view as the item view.
 */
package com.zendetor.gui;

import androidx.recyclerview.widget.RecyclerView;

public final class WalletItemViewHolder2 extends RecyclerView.ViewHolder {
    public static int viewType = 0;
    public final WalletAddressItemBinding binding;

    public WalletItemViewHolder2(WalletAddressItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
