/*
 * RecyclerView holder that keeps a TokenItemBinding and uses its root as the row view.
 */
package com.zendetor.gui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TokenItemViewHolder extends RecyclerView.ViewHolder {
    public static int sCount;
    public final TokenItemBinding binding;

    public TokenItemViewHolder(@NonNull TokenItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
