/*
 * Binds an NFT list item laid out in a card, mapping three child views by id but binding no
 * variables or expressions. The constructor maps the views, clears the root card's tag, then calls
 * invalidateAll. invalidateAll sets dirty flag 1 and requests a rebind, and executeBindings only
 * clears the flag.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class NftItemBinding extends NftItemBindingBase {
    /**
     * Maps child view ids to their slots in the bindings array. Slot 0 is the root card and is not
     * in this map.
     */
    public static final SparseIntArray childIndexById;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        childIndexById = sparseIntArray;
        sparseIntArray.put(R.id.ivChangedNFT, 1);
        sparseIntArray.put(R.id.tvNftName, 2);
        sparseIntArray.put(R.id.tvNFTAmount, 3);
    }

    public NftItemBinding(DataBindingComponent _bindingComponent, View root) {
        // Uses 4 slots: the root plus the three id-mapped children.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 4, null, childIndexById));
    }

    private NftItemBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root);
        // -1L marks every bit dirty until invalidateAll narrows the flag to 1.
        this.dirtyFlags = -1L;
        MaterialCardView parent = (MaterialCardView) bindings[0];
        parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set while ignoring it.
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
