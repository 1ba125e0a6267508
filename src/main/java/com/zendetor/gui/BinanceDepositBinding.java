/*
 * Binds the deposit screen layout. Id-mapped views fill slots 2 to 15, while the address text in
 * slot 1 and the root in slot 0 are found by binding tags. Its one dirty bit, 0x2, is set by
 * invalidateAll, including the call the constructor makes. executeBindings consumes that bit by
 * applying setCopyOnClick to the address view, so later passes do that work only after another
 * invalidateAll.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class BinanceDepositBinding extends BaseBinanceDepositBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // Slot numbers must stay below 16, the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.powerby, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.tvDepositSub2, 4);
        sViewsWithIds.put(R.id.ivQr, 5);
        sViewsWithIds.put(R.id.ivLogo, 6);
        sViewsWithIds.put(R.id.bt_copy_address, 7);
        sViewsWithIds.put(R.id.mcvBinance, 8);
        sViewsWithIds.put(R.id.ivBinance, 9);
        sViewsWithIds.put(R.id.tvBinance, 10);
        sViewsWithIds.put(R.id.llTokenChange, 11);
        sViewsWithIds.put(R.id.ivToken, 12);
        sViewsWithIds.put(R.id.tvTokenName, 13);
        sViewsWithIds.put(R.id.ivTokenArrow, 14);
        sViewsWithIds.put(R.id.tvNewBinance, 15);
    }

    public BinanceDepositBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 16, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private BinanceDepositBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The address view in slot 1 has no id entry; mapBindings finds it by its binding tag,
        // which is cleared below.
        super(component, root, (TextView) bindings[1], (AppCompatButton) bindings[7],
                (AppCompatImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[5],
                (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[14],
                (MaterialCardView) bindings[11], (MaterialCardView) bindings[8], (TextView) bindings[4],
                (TextView) bindings[15], (TextView) bindings[13]);
        // Clearing the tag after mapping frees the view's tag for other uses.
        this.address.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit executeBindings checks, so each full invalidation re-applies
            // setCopyOnClick.
            mDirtyFlags = 0x2L;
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
        // Only variable id 7 is accepted; its value must be a String or the cast throws, and any
        // other id returns false.
        if (7 == variableId) {
            String value = (String) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a flag set while binding runs is
        // kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 0x2 is set only by a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after construction dirtyFlags is 0x2, and 0x2 & 0x2 is nonzero, so
            // setCopyOnClick is applied once for that pass.
            TextCopyUtils.setCopyOnClick(this.address);
        }
    }
}
