/*
 * Binds a RelativeLayout root holding a toolbar, close icon, title, RecyclerView, add-wallet
 * button and a tagged view at slot 1. Slots 6, 3 and 5 go to WalletListBindingBase. mapBindings
 * fills seven slots using viewIdMap, which starts at 2 because slot 1 has no id. No variables are
 * bound. dirtyFlags is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class WalletListBindingImpl extends WalletListBindingBase {
    @NonNull
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * All bits set at creation, so the binding reports pending work before its first pass.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.ivClose, 3);
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.recyclerView, 5);
        viewIdMap.put(R.id.btAddNewWallet, 6);
    }

    public WalletListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots: the root at 0, the tagged view at 1 and ids 2 to 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, (IncludedLayouts) null, viewIdMap));
    }

    private WalletListBindingImpl(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        // Passes the button (6), close icon (3) and list (5) to the base class.
        super(bindingComponent, view, (AppCompatButton) bindings[6], (AppCompatImageView) bindings[3], (RecyclerView) bindings[5]);
        Object boundView1 = bindings[1];
        // Slot 1 exists only when the layout has the tagged view, so it may be null.
        if (boundView1 != null) {
            ImageView imageView = (ImageView) boundView1;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // setRootTag comes before invalidateAll so the queued rebind finds this binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Binding only clears the flag.
            this.dirtyFlags = 0;
        }
    }
}
