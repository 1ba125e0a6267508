/*
 * Binds the experimental settings screen: toolbar, close icon, title, a mode switch row and a
 * list. The public constructor fills an 8-slot array, slots 2 to 7 by resource ID and slots 0 and
 * 1 by layout tags. Three of those views go to WalletSettingBindingBase. The constructor then
 * clears the root tag, registers the binding and requests a first rebind, which only resets
 * dirtyFlags.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.gui.view.PnSwitch;

public final class ExperimentalSettingsBinding extends WalletSettingBindingBase {
    /**
     * Maps resource IDs to array slots for mapBindings. For example, R.id.recyclerView lands in
     * objects[7] and R.id.iv4337Mode in objects[6]. Slots 0 and 1 are not listed because they come
     * from layout tags.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.ivClose, 3);
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.rlExperimental, 5);
        viewIdMap.put(R.id.iv4337Mode, 6);
        viewIdMap.put(R.id.recyclerView, 7);
    }

    public ExperimentalSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ExperimentalSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Passes slot 6 as the PnSwitch, slot 3 as the close icon and slot 7 as the RecyclerView,
        // in the parent's parameter order. A layout with another view type under one of those IDs
        // throws ClassCastException.
        super(bindingComponent, root, (PnSwitch) objects[6], (AppCompatImageView) objects[3], (RecyclerView) objects[7]);
        RelativeLayout experimentalLayout = (RelativeLayout) objects[5];
        Toolbar toolbar = (Toolbar) objects[2];
        TextView titleView = (TextView) objects[4];
        this.dirtyFlags = -1L;
        // The view at index 1 only exists in some layout variants
        if (objects[1] != null) {
            ImageView optionalImageView = (ImageView) objects[1];
        }
        ((RelativeLayout) objects[0]).setTag(null);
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
