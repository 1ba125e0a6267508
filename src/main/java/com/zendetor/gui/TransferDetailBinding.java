/*
 * Binds the transfer detail screen: twenty id-mapped views in slots 2 to 22, plus the root frame
 * at slot 0, are handed to the parent binding. It has no variables or observed fields, so the
 * binding cycle is bookkeeping only. invalidateAll sets flag 0x1 and schedules a rebind, and
 * executeBindings clears the flag without touching any view. hasPendingBindings reports whether
 * that clear has happened.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TransferDetailBinding extends BaseTransferDetailBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // Every slot from 2 to 22 is reached by view id; slot 0 is the root frame, found by its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.ivQueryDetail, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
        sViewsWithIds.put(R.id.ivFromToken, 7);
        sViewsWithIds.put(R.id.ivFromChain, 8);
        sViewsWithIds.put(R.id.tvFromUIAmount, 9);
        sViewsWithIds.put(R.id.tvFromSymbol, 10);
        sViewsWithIds.put(R.id.ivToToken, 11);
        sViewsWithIds.put(R.id.ivToChain, 12);
        sViewsWithIds.put(R.id.tvToUiAmount, 13);
        sViewsWithIds.put(R.id.tvToSymbol, 14);
        sViewsWithIds.put(R.id.tvFrom, 15);
        sViewsWithIds.put(R.id.tvFromAddress, 16);
        sViewsWithIds.put(R.id.tvTo, 17);
        sViewsWithIds.put(R.id.tvToAddress, 18);
        sViewsWithIds.put(R.id.tvTx1, 19);
        sViewsWithIds.put(R.id.tvTx1Value, 20);
        sViewsWithIds.put(R.id.tvTx2, 21);
        sViewsWithIds.put(R.id.tvTx2Value, 22);
    }

    public TransferDetailBinding(DataBindingComponent component, View root) {
        // 23 slots are needed because the largest id slot is 22.
        this(component, root, mapBindings(component, root, 23, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private TransferDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Parameters follow the parent's order, not slot order; for example the first three are
        // slots 3, 8 and 7, so a layout change must update both the table and these casts.
        super(component, root, (AppCompatImageView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[7],
                (AppCompatImageView) bindings[4], (ImageView) bindings[12], (ImageView) bindings[11],
                (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[10], (TextView) bindings[9],
                (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[17], (TextView) bindings[18],
                (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[19], (TextView) bindings[20],
                (TextView) bindings[21], (TextView) bindings[22]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Sets flag 0x1 and schedules the first binding pass, which writes no view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        Boolean variableSet = true;
        // Reports success for every variable id while keeping nothing.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Only the flag is cleared; no view is written here, so view contents come from the layout
        // or from code that uses the parent's fields.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
