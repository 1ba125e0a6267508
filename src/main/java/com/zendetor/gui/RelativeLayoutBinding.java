/*
 * Binds a layout whose only view is a RelativeLayout root. The constructor maps one slot, passes
 * the root to the parent as rootLayout, tags the view and marks the binding dirty.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RelativeLayoutBinding extends BaseRelativeLayoutBinding {
    public long dirtyFlags = -1L;

    public RelativeLayoutBinding(DataBindingComponent component, View view) {
        // mapBindings returns a one-slot array, and slot 0, the root, is cast and handed to the
        // parent.
        super(component, view, (RelativeLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        ((View) this.rootLayout).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single dirty bit, which executeBindings clears without updating any view.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
