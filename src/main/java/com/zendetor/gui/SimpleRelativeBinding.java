/*
 * Binds a layout whose root is a RelativeLayout, with no variables, expressions or observed
 * fields. Its dirty flag follows the plain cycle: invalidateAll sets it to 1 and requests a
 * rebind, and executeBindings resets it to 0.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SimpleRelativeBinding extends RelativeLayoutBindingBase {
    public long dirtyFlags;

    public SimpleRelativeBinding(DataBindingComponent _bindingComponent, View root) {
        // Uses 2 slots and no id map, so the root RelativeLayout lands in slot 0.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 2, null, null));
    }

    private SimpleRelativeBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, ((RelativeLayout) bindings[0]));
        // -1L marks every bit dirty until the constructor's invalidateAll narrows the flag to 1.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
