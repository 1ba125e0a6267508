/*
 * Binds the search history screen, including the pn_view_no_record layout as noRecord. mapBindings
 * fills 12 slots. The private constructor casts them for the base class, then registers the
 * include and tags the root. dirtyFlags is guarded by this object's monitor and only marks that a
 * pass is due. Each of invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * also acts on the included binding.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class SearchHistoryBinding extends DAppSearchBinding {

    /**
     * Sized for 12 slots. The root at slot 0 contains the include, whose binding lands at slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps ids to slots 2 to 11. Slots 2, 4, 7, 8 and 9 are looked up, but the constructor does
     * not pass them on.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(0, new String[] {"pn_view_no_record"}, new int[] {1},
                new int[] {R.layout.pn_view_no_record});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.mcvSearch, 3);
        viewsWithIds.put(R.id.icon, 4);
        viewsWithIds.put(R.id.etSearch, 5);
        viewsWithIds.put(R.id.cancel, 6);
        viewsWithIds.put(R.id.tvTitle, 7);
        viewsWithIds.put(R.id.line, 8);
        viewsWithIds.put(R.id.rlHistory, 9);
        viewsWithIds.put(R.id.clearAll, 10);
        viewsWithIds.put(R.id.recyclerView, 11);
    }

    public SearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 12 must be one more than the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    private SearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameters. The include at slot 1 is
        // cast to TitledItemBindingBase, and a mismatch throws ClassCastException.
        super(bindingComponent, root, (TextView) bindings[6], (TextView) bindings[10], (AppCompatEditText) bindings[5], (TitledItemBindingBase) bindings[1], (MaterialCardView) bindings[3], (RecyclerView) bindings[11]);
        // Routes the include's rebind requests through this binding.
        setContainedBinding(this.noRecord);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 is the full-invalidation bit, and onFieldChange sets bit 1.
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
        // Reports pending work when only the include is dirty.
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
        // Only local field 0 with field id 0 marks bit 1. Other changes return false and are
        // ignored.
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
        // Binds the include right away, so both bindings finish in one pass.
        ViewDataBinding.executeBindingsOn(this.noRecord);
    }
}
