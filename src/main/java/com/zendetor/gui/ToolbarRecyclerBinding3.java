/*
 * Wraps a six-slot layout with a toolbar, close icon, title, RecyclerView and an included
 * pn_view_no_record_center layout, whose own binding fills slot 1. That child binding goes to
 * HiddenTokenListBinding as searchBar and is linked through setContainedBinding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the child to keep it
 * in step. A change notice from the child sets bit 1 of dirtyFlags, while invalidateAll sets the
 * value 2.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarRecyclerBinding3 extends HiddenTokenListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Sized to the six slots; the include sits inside slot 0, the root, and takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"pn_view_no_record_center"},
                new int[]{1},
                new int[]{R.layout.pn_view_no_record_center});
        // The ids take 2 to 5, after the root and the included layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public ToolbarRecyclerBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes makes mapBindings put the included layout's binding in slot 1 instead
        // of a plain view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (EmptyStateBaseBinding) bindings[1],
                (AppCompatImageView) bindings[3],
                (RecyclerView) bindings[5]);
        Toolbar toolbar = (Toolbar) bindings[2];
        TextView titleText = (TextView) bindings[4];
        // Registers this binding as the child's container; this must run after super has stored
        // searchBar.
        setContainedBinding(searchBar);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation value, kept apart from bit 1, which records child
            // changes.
            dirtyFlags = 2;
        }
        // Invalidates the child as well, so its views rebind along with this one.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its lifecycle-aware observers follow this binding's.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding; any other id falls through to false.
            case 0 :
                return onChangeSearchBar((EmptyStateBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBar(EmptyStateBaseBinding SearchBar, int fieldId) {
        // Only field id 0 from the child marks bit 1 dirty and returns true; other ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                        this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared first, and then the child's pending bindings run through
            // executeBindingsOn.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(searchBar);
    }
}
