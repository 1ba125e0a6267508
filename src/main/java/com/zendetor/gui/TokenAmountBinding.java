/*
 * Binds a RelativeLayout root holding an icon and two TextViews, symbol and tvUIAmount, which are
 * passed to IconTextPairBinding. mapBindings fills four slots using viewIdMap. Nothing is bound
 * from data, so dirtyFlags only tracks a pending rebind: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class TokenAmountBinding extends IconTextPairBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * -1 makes hasPendingBindings true from the moment the object exists.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ivIcon, 1);
        sparseIntArray.put(R.id.symbol, 2);
        sparseIntArray.put(R.id.tvUIAmount, 3);
    }

    public TokenAmountBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 4 slots cover the root at 0 plus the three ids in viewIdMap.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    private TokenAmountBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are passed in id order: icon at 1, symbol at 2, amount at 3.
        super(dataBindingComponent, view, (ImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[3]);
        ((RelativeLayout) objArr[0]).setTag(null);
        // The root tag is set before invalidateAll so the queued rebind can reach this binding.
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
        // Accepts every id and keeps nothing; the layout has no variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to copy into views, so only the flag is reset.
            this.dirtyFlags = 0;
        }
    }
}
