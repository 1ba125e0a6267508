/*
 * Data binding for a search screen whose content area includes a separate no-record layout. The
 * public constructor maps twelve slots, using the include table for the nested layout. The private
 * one passes the close icon, search field, clear icon, list, refresh layout and included binding
 * up to SearchBaseBinding. Invalidation, pending checks, lifecycle owner and execution are each
 * forwarded to the included binding, so the outer and nested layouts rebind together.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecordSearchBinding extends SearchBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Declares that slot 1 holds an include whose binding lands in slot 4, inflated from the
        // no-record layout resource.
        IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(1, new String[]{"pn_view_no_record"}, new int[]{4}, new int[]{R.layout.pn_view_no_record});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 5);
        sparseIntArray.put(R.id.close, 6);
        sparseIntArray.put(R.id.mcvSearch, 7);
        sparseIntArray.put(R.id.etSearch, 8);
        sparseIntArray.put(R.id.iv_clear, 9);
        sparseIntArray.put(R.id.smart_refresh, 10);
        sparseIntArray.put(R.id.recyclerView, 11);
    }

    public RecordSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private RecordSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[6], (AppCompatEditText) bindings[8], (TitledItemBindingBase) bindings[4], (ImageView) bindings[9], (MaterialCardView) bindings[7], (RecyclerView) bindings[11], (RelativeLayout) bindings[2], (SmartRefreshLayout) bindings[10]);
        this.dirtyFlags = -1;
        // Registers the included binding as a child of this one, so it is handled as part of this
        // layout's binding.
        setContainedBinding(this.noRecordLayout);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidating the nested binding too makes it rebind in the same pass as the outer
        // layout.
        this.noRecordLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are clear.
        return this.noRecordLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the nested layout observe lifecycle-aware data with the same
        // owner.
        this.noRecordLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change with local field 0 and field id 0 sets bit 1 and returns true, which makes
        // the framework schedule a rebind; every other change is ignored.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs any pending bindings of the nested layout, since this layout binds no values of its
        // own.
        ViewDataBinding.executeBindingsOn(this.noRecordLayout);
    }
}
