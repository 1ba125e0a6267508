/*
 * Binds a language list item: viewIdMap gives tvLanguage slot 1 and ivSelectStatus slot 2, and
 * mapBindings fills a three-slot array whose slot 0 is the root MaterialCardView. Only the root is
 * used, to clear its tag before setRootTag; the mapped views are not passed to BaseViewBinding.
 * One dirty bit goes through the invalidate, execute and clear cycle, and executeBindings writes
 * nothing to the views.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class LanguageItemBinding extends BaseViewBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces it with 1.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvLanguage, 1);
        viewIdMap.put(R.id.ivSelectStatus, 2);
    }

    public LanguageItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
    }

    // Receives the views located by mapBindings, indexed as in viewIdMap
    private LanguageItemBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view);
        ((MaterialCardView) objects[0]).setTag(null);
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
        // Accepts any variable without storing it.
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
        // Declines every field change, since no observable is tracked.
        return false;
    }
}
