/*
 * Binds a layout whose only bound view, slot 0, is the frame container, which goes straight to the
 * parent. It has no variables or observed fields. invalidateAll sets flag 0x1 and schedules a
 * rebind, and executeBindings just clears that flag, so hasPendingBindings is true only between
 * the two calls.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameContainerBinding extends BaseFrameContainerBinding {

    public long mDirtyFlags = -1L;

    public FrameContainerBinding(DataBindingComponent component, View root) {
        // Array size 1 and no id table: the container is found by its binding tag, which is
        // cleared on the next line.
        super(component, root, (FrameLayout) mapBindings(component, root, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[0]);
        this.frameContainer.setTag(null);
        this.setRootTag(root);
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
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
