/*
 * Binds the search list screen's views, with an included empty-state layout. mapBindings fills a
 * 9-slot array, and the private constructor hands the typed slots to the base class. The included
 * binding goes into slot 2 and is wired as a contained binding. dirtyFlags is guarded by this
 * object's monitor. Invalidation, pending checks, lifecycle owner and execution all reach the
 * include too.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchBinding extends SearchListBinding {

    /**
     * Sized for 9 slots. The root view at slot 0 holds the include of pn_view_no_record_center,
     * whose binding is slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps ids to slots 1 and 3 to 8. Slot 1 (powerby) is looked up but never passed to the base
     * constructor.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[] {"pn_view_no_record_center"}, new int[] {2},
                new int[] {R.layout.pn_view_no_record_center});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.powerby, 1);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.close, 4);
        viewsWithIds.put(R.id.mcvSearch, 5);
        viewsWithIds.put(R.id.etSearch, 6);
        viewsWithIds.put(R.id.iv_clear, 7);
        viewsWithIds.put(R.id.recyclerView, 8);
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 9 must be one more than the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters. A wrong type at a slot
        // throws ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[4], (AppCompatEditText) bindings[6], (ImageView) bindings[7], (EmptyStateBaseBinding) bindings[2], (RecyclerView) bindings[8]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Makes noRecord send its rebind requests through this binding.
        setContainedBinding(this.noRecord);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 marks a full invalidation, and bit 1 comes from onFieldChange.
            this.dirtyFlags = 2L;
        }
        this.noRecord.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (this.noRecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.noRecord.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 sets bit 1. Everything else returns false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Clearing the flags is the only own work. The include is then bound at once.
        ViewDataBinding.executeBindingsOn(this.noRecord);
    }
}
