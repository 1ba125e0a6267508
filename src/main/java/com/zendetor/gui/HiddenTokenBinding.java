/*
 * Binds a FrameLayout root with two LinearLayouts, llHiddenToken and llTokenInfo, which are handed
 * to LinearPairBinding. mapBindings fills three slots (the root plus the two ids in viewIdMap). No
 * variables are bound. dirtyFlags is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class HiddenTokenBinding extends LinearPairBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1 so the binding reports pending work before the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.llHiddenToken, 1);
        sparseIntArray.put(R.id.llTokenInfo, 2);
    }

    public HiddenTokenBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The size 3 must be one more than the highest slot in viewIdMap (2).
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, viewIdMap));
    }

    private HiddenTokenBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (LinearLayout) objArr[1], (LinearLayout) objArr[2]);
        ((FrameLayout) objArr[0]).setTag(null);
        // setRootTag precedes invalidateAll so the view is linked to this binding before any
        // rebind is requested.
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
        // Any id is accepted and obj is ignored; the layout has no variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view gets new values here.
            this.dirtyFlags = 0;
        }
    }
}
