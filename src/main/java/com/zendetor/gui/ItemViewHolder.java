/*
 * Keeps a WalletNftItemBinding for a RecyclerView row and passes its root view to the base holder.
 */
package com.zendetor.gui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final WalletNftItemBinding binding;
    public final Lazy<Integer> lazyHelper;
    public static boolean sInitialized;

    public ItemViewHolder(@NonNull WalletNftItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The value comes from ScreenWidthProvider2.INSTANCE on first access only and is then
        // reused by this holder.
        this.lazyHelper = LazyKt.lazy(ScreenWidthProvider2.INSTANCE);
    }
}
