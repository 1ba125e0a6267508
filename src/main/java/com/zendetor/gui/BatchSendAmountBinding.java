/*
 * Wraps a layout of eight view slots and hands the amount, amount input, icon, symbol and max
 * views to CardItemBindingBase2. mapBindings fills the slot array by the indices in sViewsWithIds,
 * and slot 0 is the root. The private constructor casts each slot, tags the root and calls
 * invalidateAll to schedule a first rebind. There are no variables or observed fields, so
 * executeBindings only clears dirtyFlags.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class BatchSendAmountBinding extends CardItemBindingBase2 {

    /**
     * Maps each view id to its slot in the array from mapBindings; the ids use 1 through 7 because
     * slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Any non-zero value means a rebind is pending; -1 sets every bit, invalidateAll narrows it to
     * 1 and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.llSymbolAmount, 2);
        sViewsWithIds.put(R.id.symbol, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.mcvNFTBatchSend, 5);
        sViewsWithIds.put(R.id.etUiAmount, 6);
        sViewsWithIds.put(R.id.tvMax, 7);

    }

    public BatchSendAmountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count: the root plus the seven indexed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private BatchSendAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[4],
                (AppCompatEditText) bindings[6],
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[7]);
        // These two slots are cast only to check their types and are not kept anywhere.
        LinearLayout symbolAmountLayout = (LinearLayout) bindings[2];
        MaterialCardView batchSendCard = (MaterialCardView) bindings[5];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Writes the flag under the same lock that hasPendingBindings and executeBindings use.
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
        // Accepts every variable id without storing the value, so callers always get true.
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
