/*
 * Wraps a six-slot layout with a title, content text, close icon and close button, and passes
 * those views plus the root FrameLayout to DialogBindingBase2. Slot 1 has no id entry and is
 * null-checked before its cast. The root in slot 0 is both passed up and untagged. Only variable
 * id 7 is accepted, as a String, and its value is read but not kept, so executeBindings only
 * resets dirtyFlags.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DialogCloseBinding extends DialogBindingBase2 {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // The indices start at 2: slot 0 is the root and slot 1 is not reached through an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.btClose, 5);
    }

    public DialogCloseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, slot 1 and indices 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogCloseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatButton) bindings[5],
                (AppCompatImageView) bindings[3],
                (FrameLayout) bindings[0],
                (TextView) bindings[4],
                (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Slot 1 may be empty, so it is cast only when present.
        if (bindings[1] != null) {
            ImageView imageView = (ImageView) bindings[1];
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This binding uses 2 as its all-dirty value; any non-zero value counts as pending.
            dirtyFlags = 2;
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
        boolean variableSet = true;
        // A value for id 7 that is not a String throws ClassCastException here; any other id makes
        // the method return false.
        if (7 == variableId) {
            String title = (String) variable;
        }
        else {
            variableSet = false;
        }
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
        // Clears the flag without touching the views, since no bound value needs writing.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
