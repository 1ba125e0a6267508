/*
 * Wraps a six-slot layout with a toolbar, close icon, title and list, and hands the close icon and
 * RecyclerView to ImageRecyclerBinding3. The toolbar and title are cast locally and then dropped.
 * Slot 1, which has no id entry, is cast only when present. There are no variables, so
 * invalidateAll schedules a rebind whose executeBindings only clears dirtyFlags.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerToolbarBinding extends ImageRecyclerBinding3 {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {

        // The indices start at 2, leaving 0 for the root RelativeLayout and 1 unmapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public RecyclerToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root, slot 1 and indices 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatImageView) bindings[3],
                (RecyclerView) bindings[5]);
        Toolbar toolbar = (Toolbar) bindings[2];
        TextView titleText = (TextView) bindings[4];
        // Slot 1 may be null, and the cast is skipped in that case.
        if (bindings[1] != null) {
            ImageView imageView = (ImageView) bindings[1];
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id reads as accepted, and nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag ends the pending state that hasPendingBindings reports.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
