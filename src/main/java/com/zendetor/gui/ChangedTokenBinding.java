/*
 * Binds a card layout holding an image and an amount text, with no variables to push into the
 * views. The constructor maps the views by id, tags the root, then calls invalidateAll, which sets
 * a dirty bit and requests a rebind. executeBindings later only clears the bits, and
 * hasPendingBindings reports whether any bit is set. All three lock on the binding so the flags
 * are read and written under one monitor.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class ChangedTokenBinding extends ViewBindingBase {

    /**
     * Maps each layout id to its index in the array mapBindings fills; slot 0 is the root card and
     * is not listed.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.ivChangedToken, 1);
        sViewIds.put(R.id.tvTransUIAmount, 2);
    }

    public ChangedTokenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, sViewIds);
        ImageView ivChangedToken = (ImageView) bindings[1];
        TextView tvTransUIAmount = (TextView) bindings[2];
        ((MaterialCardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with a single bit,
     * because field initialisers run right after super returns.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
