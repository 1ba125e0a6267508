/*
 * Binds a wallet list item whose root is a MaterialCardView. mapBindings fills 6 slots, but only
 * the root is used, to clear its tag and store this binding on it. No data reaches any view:
 * setVariable accepts id 18 without storing it, and executeBindings only clears dirtyFlags under
 * this object's monitor.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

public final class WalletItemBinding extends ViewBindingBase2 {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 5, and slot 0 is the root card.
        viewsWithIds.put(R.id.rlIcon, 1);
        viewsWithIds.put(R.id.ivIcon, 2);
        viewsWithIds.put(R.id.tvActive, 3);
        viewsWithIds.put(R.id.tvAddress, 4);
        viewsWithIds.put(R.id.tvWalletName, 5);
    }

    public WalletItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 6 must be one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private WalletItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((MaterialCardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 marks a full invalidation, and the next executeBindings clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 18, and the value is dropped. Any other id returns false.
        if (18 != variableId) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
