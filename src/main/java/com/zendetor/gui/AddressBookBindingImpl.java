/*
 * Binds the address book layout: a static table maps its add button and RecyclerView ids to array
 * slots, and an included empty-state layout to slot 1. The public constructor has mapBindings fill
 * a four-slot array, which the private constructor casts into the fields of
 * AddressBookFragmentBinding. Dirty bits control rebinding: invalidateAll and onFieldChange set
 * them, and executeBindings clears them and forwards to the included clEmpty binding. Pending
 * state and the lifecycle owner are passed on to clEmpty as well.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public final class AddressBookBindingImpl extends AddressBookFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set, so the binding reads as pending. Bit value 1 marks a change in
     * clEmpty and value 2 marks a full invalidation.
     */
    public long mDirtyFlags = -1;

    static {
        // Sized 4 to match the slot count given to mapBindings. setIncludes(0, ...) says the root
        // at slot 0 contains the included layout, whose binding lands in slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"pn_view_no_record_center"}, new int[]{1}, new int[]{R.layout.pn_view_no_record_center});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.bt_add_new_address, 2);
        viewIdMap.put(R.id.recyclerView, 3);
    }

    public AddressBookBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, viewIdMap));
    }

    // Receives the views located by mapBindings, indexed as in viewIdMap and sIncludes
    private AddressBookBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view,
                (AppCompatButton) objects[2],
                (EmptyStateBaseBinding) objects[1],
                (RecyclerView) objects[3]);
        // Registers clEmpty as a child of this binding, so its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.clEmpty);
        ((RelativeLayout) objects[0]).setTag(null);
        // Tags the root view with this binding so it can be looked up from the view; the line
        // before clears the tag mapBindings used to find the root.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them: a pending field-change bit is
            // dropped because a full rebind covers it.
            this.mDirtyFlags = 2L;
        }

        // The child is invalidated too, since executeBindings here only forwards to it.
        this.clEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending work for this binding.
        if (this.clEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        // Reports every variable as handled without storing it, so setting a variable never
        // triggers a rebind.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.clEmpty.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        // Runs clEmpty's pending bindings now, in the same pass, rather than waiting for the
        // child's own frame callback.
        ViewDataBinding.executeBindingsOn(this.clEmpty);
    }

    @Override
    public final boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Only the included empty-state binding (local field 0) is observed
        if (index != 0) {
            return false;
        }

        // Field id 0 is the all-properties notification; changes to single properties are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORs in bit 1 so that a pending full invalidation (bit 2) is kept. Returning true
            // tells the caller that a rebind is needed.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }
}
