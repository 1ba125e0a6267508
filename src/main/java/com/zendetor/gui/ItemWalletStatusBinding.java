/*
 * Binds a wallet row that shows the wallet name and a selection status icon inside a
 * ShapeRelativeLayout. The constructor maps three slots: slot 0, the root, by layout tag, and
 * slots 1 and 2 by ID. It passes only the root to DialogBindingBase, then registers itself and
 * requests a first rebind. That rebind, like every later one, only clears dirtyFlags, because no
 * variables exist.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.view.customview.ShapeRelativeLayout;

public final class ItemWalletStatusBinding extends DialogBindingBase {
    /**
     * tvWalletName maps to slot 1 and ivSelectStatus to slot 2. The same ivSelectStatus ID is used
     * by ItemNameStatusBinding, each within its own layout.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvWalletName, 1);
        viewIdMap.put(R.id.ivSelectStatus, 2);
    }

    public ItemWalletStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ItemWalletStatusBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root);
        ImageView selectStatusView = (ImageView) objects[2];
        TextView walletNameView = (TextView) objects[1];
        this.dirtyFlags = -1L;
        ((ShapeRelativeLayout) objects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
