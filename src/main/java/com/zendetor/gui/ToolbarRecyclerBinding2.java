/*
 * Binding for a layout with a toolbar, close icon, title and list: a static table assigns those
 * views slots 2 to 5, the constructor hands the close icon and list to the base class, and slot 1
 * is null-checked before its cast. With no variables or observable fields, rebinding only clears a
 * single dirty flag.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarRecyclerBinding2 extends ImageRecyclerBinding2 {

    public static final SparseIntArray viewIdIndex;
    static {
        SparseIntArray i = new SparseIntArray();
        viewIdIndex = i;
        i.put(R.id.toolbar, 2);
        i.put(R.id.ivClose, 3);
        i.put(R.id.tvTitle, 4);
        i.put(R.id.recyclerView, 5);
    }

    public ToolbarRecyclerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root RelativeLayout, 1 has no table entry and may be null, and 2 to
        // 5 come from viewIdIndex.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndex));
    }

    private ToolbarRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] i) {
        super(bindingComponent, root,
                (AppCompatImageView) i[3], (RecyclerView) i[5]);
        androidx.appcompat.widget.Toolbar toolbar0 = (androidx.appcompat.widget.Toolbar) i[2];
        android.widget.TextView tvTitle1 = (android.widget.TextView) i[4];
        ImageView powerby2;
        Object powerby20 = i[1];
        if (powerby20 == null) {
            powerby2 = null;
        } else{
            powerby2 = (ImageView) powerby20;
        }
        android.widget.RelativeLayout mboundView0 = (android.widget.RelativeLayout) i[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 0x1 and requesting a rebind makes hasPendingBindings return true until
            // executeBindings resets the flags to 0.
            dirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable ID returns true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
