/*
 * Binds a card item layout: viewIdMap gives mcvIcon slot 1, ivIcon slot 2 and tvName slot 3, and
 * mapBindings fills a four-slot array with the root at slot 0. The private constructor hands the
 * icon, root and name views to CardItemBindingBase3. The mcvIcon slot is filled but not kept.
 * Dirty state is one bit, set by invalidateAll and cleared by executeBindings, which writes
 * nothing to the views.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CardItemBinding extends CardItemBindingBase3 {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.mcvIcon, 1);
        viewIdMap.put(R.id.ivIcon, 2);
        viewIdMap.put(R.id.tvName, 3);
    }

    public CardItemBinding(DataBindingComponent component, View view) {
        // 4 is the root slot plus the three ids in viewIdMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIdMap));
    }

    // Receives the views located by mapBindings, indexed as in viewIdMap
    private CardItemBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view,
                (ImageView) objects[2],
                (RelativeLayout) objects[0],
                (TextView) objects[3]);
        // rootLayout is slot 0, the root view. Clearing its tag removes the marker mapBindings
        // used to find it, before setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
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
        // Every variable is reported as handled, and none is stored.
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
        // Declines every field change without marking anything dirty.
        return false;
    }
}
