/*
 * Binds a RelativeLayout root with a tvWalletTitle view at slot 1, found through viewIdMap in a
 * two-slot array. Nothing is bound from data. invalidateAll sets dirtyFlags and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class WalletTitleBinding2 extends WalletTitleBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * -1 leaves the binding pending until the first executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvWalletTitle, 1);
    }

    public WalletTitleBinding2(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: the root at 0 and tvWalletTitle at 1.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, (IncludedLayouts) null, viewIdMap));
    }

    private WalletTitleBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view);
        ((RelativeLayout) objArr[0]).setTag(null);
        // The root tag is set first so the rebind queued by invalidateAll can find this binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Any id is accepted and nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset.
            this.dirtyFlags = 0;
        }
    }
}
