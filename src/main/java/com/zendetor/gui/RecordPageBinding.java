/*
 * Binds a record page made of a RecyclerView and an included pn_view_no_record_center layout,
 * whose own binding becomes emptyState. The page has no variables, so its work is keeping the
 * nested binding in step. invalidateAll, setLifecycleOwner and hasPendingBindings are forwarded to
 * emptyState, and executeBindings runs emptyState's pass after clearing its own flags.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public final class RecordPageBinding extends RecordListBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    public long dirtyFlags = -1L;

    static {
        // Three slots in all: 0 is the ConstraintLayout root, 1 is the included layout's binding
        // and 2 is the RecyclerView found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        String[] layoutNames = new String[]{"pn_view_no_record_center"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.pn_view_no_record_center};
        // The include is registered under the root (index 0), so mapBindings stores the binding of
        // the included pn_view_no_record_center view in slot 1.
        includedLayouts.setIncludes(0, layoutNames, indexes, layoutIds);
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.recyclerView, 2);
    }

    public RecordPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndexes));
    }

    private RecordPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EmptyStateBaseBinding) bindings[1], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;
        // Marks emptyState as contained in this binding, so its rebind requests are routed through
        // this page binding.
        this.setContainedBinding(this.emptyState);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        // emptyState is invalidated as well, so its own bits are pending when this page's pass
        // runs it.
        this.emptyState.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The page has nothing of its own to bind, so a pending change inside emptyState alone is
        // enough to report true.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return this.onChangeEmptyState((EmptyStateBaseBinding) object, fieldId);
        } else {
            return false;
        }
    }

    private boolean onChangeEmptyState(EmptyStateBaseBinding emptyState, int fieldId) {
        // A whole-object change of emptyState (fieldId 0) sets bit 1 and asks for a rebind; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // executeBindingsOn runs emptyState's pending bindings, which is what puts new subtitle or
        // message text on screen.
        executeBindingsOn(this.emptyState);
    }
}
