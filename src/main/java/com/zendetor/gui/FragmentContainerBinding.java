/*
 * Binds a layout whose one tracked view is a fragment container, with no variables or expressions.
 * invalidateAll sets the dirty flag to 1 and executeBindings clears it. hasPendingBindings is
 * therefore true only between an invalidation and the next binding pass.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding extends FragmentContainerBinding2 {
    public long dirtyFlags;

    public FragmentContainerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings with 1 slot and no id map puts the FragmentContainerView at index 0.
        super(bindingComponent, root, ((FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]));
        this.dirtyFlags = -1L;
        this.fragmentContainer.setTag(null);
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
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
