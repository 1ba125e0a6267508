/*
 * Data binding for a layout with a label TextView. The public constructor maps the inflated views
 * into a five-slot array, and the private one passes slot 1 up to LabelBinding as the label. Each
 * rebind passes the label and a null value to AmountBindingAdapters.setAmountChangeText. One dirty
 * bit drives this: invalidateAll sets it and executeBindings clears it.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class IconLabelBinding extends LabelBinding {
    /**
     * Maps view ids to slots 2 to 4 of the array that mapBindings fills; slot 0 is the root and
     * slot 1 is the label.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ivIcon, 2);
        sparseIntArray.put(R.id.trasnSign, 3);
        sparseIntArray.put(R.id.textView, 4);
    }

    public IconLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private IconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag executeBindings checks, so setting it makes the next rebind
            // refresh the label.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and reset under the lock, so an invalidateAll on another thread
            // cannot slip in between the read and the reset.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((j & 1) != 0) {
            AmountBindingAdapters.setAmountChangeText(this.label, null);
        }
    }
}
