/*
 * Binds a layout with two RelativeLayouts and an ImageView that only some variants contain. The
 * public constructor maps three slots with no ID map, so only layout-tagged views are found. The
 * private one clears their tags, registers on the root and schedules a first rebind. With no
 * variables, setVariable returns true for any id and executeBindings only clears dirtyFlags.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DualLayoutBinding extends PlainBinding {
    public long dirtyFlags;

    public DualLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private DualLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root);
        // -1L sets every bit; invalidateAll below narrows it to 1. Either value makes
        // hasPendingBindings report true.
        this.dirtyFlags = -1L;
        ((RelativeLayout) objects[0]).setTag(null);
        ((RelativeLayout) objects[1]).setTag(null);
        // The view at index 2 only exists in some layout variants
        if (objects[2] != null) {
            ImageView optionalImageView = (ImageView) objects[2];
        }
        // setRootTag links this binding to root. invalidateAll then sets the flag and requests a
        // rebind.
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
        // Any id is reported as handled, although nothing is stored.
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
