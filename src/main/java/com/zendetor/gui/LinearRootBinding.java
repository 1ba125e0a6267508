/*
 * Binds a layout whose only mapped view is a LinearLayout root, with no ids, variables or observed
 * fields. The constructor tags the root with this binding and marks it dirty. executeBindings only
 * clears the flag.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LinearRootBinding extends LinearBindingBase {
    public long dirtyFlags = -1L;

    public LinearRootBinding(DataBindingComponent component, View view) {
        // One slot, index 0, for the root, with no includes and no id table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private LinearRootBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only dirty flag; hasPendingBindings stays true until executeBindings
            // resets it to 0.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
