/*
 * Concrete data binding for a card layout: a static index maps the text and copy-icon view IDs to
 * slots, and the constructor resolves those slots from the inflated tree and hands the text view
 * to the base class. No variables or observable fields are bound, so rebinding only clears the
 * dirty flag.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class DidCardBinding extends BaseDidCardBinding {

    /**
     * Slot 0 is the root, and slots 1 and 2 come from this view-ID table, so mapBindings is asked
     * for three entries.
     */
    public static final SparseIntArray viewIdIndex;
    static {
        SparseIntArray i = new SparseIntArray();
        viewIdIndex = i;
        i.put(R.id.tvDid, 1);
        i.put(R.id.ivCopy, 2);
    }

    public DidCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndex));
    }

    private DidCardBinding(DataBindingComponent bindingComponent, View root, Object[] i) {
        super(bindingComponent, root, (TextView) i[1]);
        androidx.appcompat.widget.AppCompatImageView ivCopy1 = (androidx.appcompat.widget.AppCompatImageView) i[2];
        com.google.android.material.card.MaterialCardView mboundView0 = (com.google.android.material.card.MaterialCardView) i[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root so it can be
        // looked up from the view.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a rebind as pending; requestRebind schedules executeBindings, which
            // clears it.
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
