/*
 * Binding for a balance placeholder layout with no variables: mapBindings fills a two-slot array,
 * and only the root is used, to clear its tag. One dirty bit tracks invalidation, and
 * executeBindings only clears it, so a rebind updates no views.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class BalanceSkeletonBinding extends BalanceSkeletonBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_balance_skeleton, 1);
    }

    public BalanceSkeletonBinding(DataBindingComponent component, View view) {
        // Two slots: the root at 0 and tv_balance_skeleton at 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIdMap));
    }

    // Receives the views located by mapBindings, indexed as in viewIdMap
    private BalanceSkeletonBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view);
        ((RelativeLayout) objects[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // The base passes zero local fields, so nothing is observed and every change notification
        // is declined.
        return false;
    }
}
