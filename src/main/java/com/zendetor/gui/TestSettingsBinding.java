/*
 * Binds a settings screen with a close icon, a scroll view, a list, two row layouts and a switch,
 * all found by id through a static map. It binds no variables. The views go to the
 * ChainChangeBinding constructor in that class's parameter order, and the root FrameLayout's tag
 * is cleared. invalidateAll sets flag 1 and requests a rebind, and executeBindings only resets the
 * flag to 0.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.gui.view.PnSwitch;

public final class TestSettingsBinding extends ChainChangeBinding {
    /**
     * Six ids map to slots 2 through 7, and slot 0 holds the root FrameLayout.
     */
    public static final SparseIntArray childIndexById;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        childIndexById = sparseIntArray;
        sparseIntArray.put(R.id.close, 2);
        sparseIntArray.put(R.id.scrollView, 3);
        sparseIntArray.put(R.id.recyclerView, 4);
        sparseIntArray.put(R.id.rlTestItem, 5);
        sparseIntArray.put(R.id.rl4337Mode, 6);
        sparseIntArray.put(R.id.pnSwitch, 7);
    }

    public TestSettingsBinding(DataBindingComponent _bindingComponent, View root) {
        // Uses 8 slots: the root at 0 and the id-mapped views at 2 to 7.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 8, null, childIndexById));
    }

    private TestSettingsBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The arguments follow the super constructor, not slot order: slot 2, slot 7, slot 4, then
        // slots 6, 5 and 3.
        super(_bindingComponent, root, ((AppCompatImageView) bindings[2]), ((PnSwitch) bindings[7]), ((RecyclerView) bindings[4]), ((RelativeLayout) bindings[6]), ((RelativeLayout) bindings[5]), ((NestedScrollView) bindings[3]));
        // -1L marks every bit dirty until invalidateAll narrows the flag to 1.
        this.dirtyFlags = -1L;
        FrameLayout parent = (FrameLayout) bindings[0];
        parent.setTag(null);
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
        // Reports any variable id as handled and discards the value.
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
