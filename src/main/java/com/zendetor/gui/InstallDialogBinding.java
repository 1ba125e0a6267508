/*
 * Data binding for a dialog layout with cancel and install buttons. The public constructor maps
 * the views into a six-slot array, and the private one hands slots 3 and 4 to ButtonPairBinding.
 * Nothing is bound to the views, so executeBindings only clears the dirty flags that invalidateAll
 * set.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

public final class InstallDialogBinding extends ButtonPairBinding {
    /**
     * Assigns slots 2 to 5 of the mapped array by view id; slot 0 is the root CoordinatorLayout.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.close, 2);
        sparseIntArray.put(R.id.btCancel, 3);
        sparseIntArray.put(R.id.btInstall, 4);
        sparseIntArray.put(R.id.mcvBinance, 5);
    }

    public InstallDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private InstallDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[3], (AppCompatButton) bindings[4]);
        this.dirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the binding dirty, so hasPendingBindings reports true until
            // executeBindings clears it.
            this.dirtyFlags = 2;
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
        // Variable id 7 is accepted but not stored; any other id returns false, which reports it
        // as unknown.
        if (7 == variableId) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
