/*
 * RecyclerView holder that keeps a SearchAddedTokenBinding and uses its root as the row view.
 */
package com.zendetor.gui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PositionedItemViewHolder extends RecyclerView.ViewHolder {
    public static int sCount;

    public final SearchAddedTokenBinding binding;

    public PositionedItemViewHolder(@NonNull SearchAddedTokenBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
