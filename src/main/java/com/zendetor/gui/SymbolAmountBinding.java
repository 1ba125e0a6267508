/*
 * Wraps a three-slot row holding a symbol text and an amount text. It passes them to
 * TextPairBinding with the amount as firstText and the symbol as secondText, the reverse of their
 * slot order. There are no variables or observed fields, so the rebind that invalidateAll
 * schedules only clears dirtyFlags.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SymbolAmountBinding extends TextPairBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root RelativeLayout, so the two ids take 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.symbol, 1);
        sViewsWithIds.put(R.id.amount, 2);
    }

    public SymbolAmountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the symbol and the amount.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SymbolAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[2],
                (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Non-zero means a rebind is pending; executeBindings resets it to 0.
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
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notice returns false.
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
}
