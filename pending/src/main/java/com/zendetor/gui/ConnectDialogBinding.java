/*
 * Binds the connect-approval dialog layout. A static table maps view ids to slots in the array
 * that mapBindings fills, and the constructor passes those views to the parent binding's fields.
 * The binding keeps no bound values, so invalidateAll only marks it dirty and executeBindings only
 * clears the flag. hasPendingBindings reports whether that clear has run yet.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.view.BlockiesIdenticon;

public final class ConnectDialogBinding extends ConnectApproveBinding {

    /**
     * Maps each view id to its slot in the bindings array; the ids fill slots 3 to 11, and the
     * lower slots are found through the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before the binding is used.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.tvWebSiteOrName, 5);
        sViewsWithIds.put(R.id.mcvAddress, 6);
        sViewsWithIds.put(R.id.ivAddressIcon, 7);
        sViewsWithIds.put(R.id.tvAccount, 8);
        sViewsWithIds.put(R.id.tvAddress, 9);
        sViewsWithIds.put(R.id.btCancel, 10);
        sViewsWithIds.put(R.id.btConnect, 11);
    }

    public ConnectDialogBinding(DataBindingComponent component, View root) {
        // The array length 12 must exceed the largest slot in sViewsWithIds (11), or mapBindings
        // has no room for that view.
        this(component, root, mapBindings(component, root, 12, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ConnectDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast relies on the slot holding that widget type in the layout; a mismatch fails
        // here with ClassCastException.
        super(component, root, (AppCompatButton) bindings[10], (AppCompatButton) bindings[11],
                (AppCompatImageView) bindings[3], (ImageView) bindings[4], (BlockiesIdenticon) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[5]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag this binding sets, and it marks a full rebind.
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
        // Only variable id 7 is accepted, and its value must be a String or the cast throws; any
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
