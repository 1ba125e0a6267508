/*
 * RecyclerView holder that keeps a TokenRateItemBinding and uses the binding's root view as its
 * item view.
 */
package com.zendetor.gui;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder3 extends RecyclerView.ViewHolder {
    public final TokenRateItemBinding binding;

    public static int typeId;

    public BindingViewHolder3(TokenRateItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
