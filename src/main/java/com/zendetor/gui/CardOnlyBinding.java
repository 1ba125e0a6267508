/*
 * Binds a card layout whose only mapped view is a MaterialCardView. The constructor maps that one
 * view, passes it to CardViewBinding, registers itself on the root and marks itself dirty. No
 * variables feed it, so executeBindings only clears the dirty flag.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardOnlyBinding extends CardViewBinding {
    /**
     * A nonzero value means a rebind is pending. It is read and written only under this instance's
     * lock.
     */
    public long dirtyFlags;

    public CardOnlyBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings with a count of 1 returns a one-element array. A view at element 0 that is
        // not a MaterialCardView throws ClassCastException here.
        super(bindingComponent, root, (MaterialCardView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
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
