/*
 * Binds a MaterialCardView root for a transfer record: time and status texts, plus a token icon,
 * chain icon, amount and symbol for each of the from and to sides. mapBindings places these ten
 * views at slots 1 to 10 through viewIdMap. The constructor passes them to TransRecordBindingBase
 * in an order that differs from slot order. No data is bound. dirtyFlags only marks whether a
 * rebind is pending.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

public final class TransRecordBinding extends TransRecordBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * -1 keeps the binding pending until its first executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvTime, 1);
        sparseIntArray.put(R.id.tvStatus, 2);
        sparseIntArray.put(R.id.ivFromToken, 3);
        sparseIntArray.put(R.id.ivFromChain, 4);
        sparseIntArray.put(R.id.tvFromUIAmount, 5);
        sparseIntArray.put(R.id.tvFromSymbol, 6);
        sparseIntArray.put(R.id.ivToToken, 7);
        sparseIntArray.put(R.id.ivToChain, 8);
        sparseIntArray.put(R.id.tvToUiAmount, 9);
        sparseIntArray.put(R.id.tvToSymbol, 10);
    }

    public TransRecordBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eleven slots: the root at 0 plus ten mapped ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, (IncludedLayouts) null, viewIdMap));
    }

    private TransRecordBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The argument order is not the slot order. It runs from-chain (4), from-token (3),
        // to-chain (8), to-token (7), then from-symbol (6), from-amount (5), status (2), time (1),
        // to-symbol (10) and to-amount (9). Changing viewIdMap means checking this list too.
        super(dataBindingComponent, view, (ImageView) objArr[4], (ImageView) objArr[3], (ImageView) objArr[8], (ImageView) objArr[7], (TextView) objArr[6], (TextView) objArr[5], (TextView) objArr[2], (TextView) objArr[1], (TextView) objArr[10], (TextView) objArr[9]);
        ((MaterialCardView) objArr[0]).setTag(null);
        // Linking the root view to this binding comes before the rebind request.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Every id is accepted and nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No views change here; only the pending flag is cleared.
            this.dirtyFlags = 0;
        }
    }
}
