/*
 * Binds a card layout holding a close icon, a title, a content area, an address text, a name field
 * and a card at btn_agree. The public constructor has mapBindings gather seven views into an
 * array, using viewIdMap to put each id at a fixed slot. It then hands slots 6, 5, 1 and 4 to
 * AddressInputBindingBase. No variable or observed field feeds any view, so dirtyFlags only
 * records whether a rebind is pending: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

public final class AddWalletBinding extends AddressInputBindingBase {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the highest slot here (6) needs an array of 7.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.iv_close, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.rl_content, 3);
        sparseIntArray.put(R.id.tvAddress, 4);
        sparseIntArray.put(R.id.et_name, 5);
        sparseIntArray.put(R.id.btn_agree, 6);
    }

    public AddWalletBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, viewIdMap));
    }

    private AddWalletBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (MaterialCardView) objArr[6], (AppCompatEditText) objArr[5], (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[4]);
        ((RelativeLayout) objArr[0]).setTag(null);
        // The root tag must be set before invalidateAll, so that the scheduled rebind can find
        // this binding from its view.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Writes to the flags are locked because a rebind may run on another thread than the
            // caller.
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
        // Returns true for any id without storing obj, since this layout declares nothing to bind.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, binding only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }
}
