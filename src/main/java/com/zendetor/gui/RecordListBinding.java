/*
 * Binds a refreshable list layout that includes a no-record layout as a child binding, with no
 * variables of its own. The public constructor maps the views and the include, then the private
 * one hands them to RecordListBaseBinding and registers the child. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to the child, so both
 * layouts stay in step.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecordListBinding extends RecordListBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under the root at index 0, and its pn_view_no_record binding goes into
        // slot 1 of the mapped array.
        sIncludes.setIncludes(0, 
            new String[] {"pn_view_no_record"},
            new int[] {1},
            new int[] {R.layout.pn_view_no_record});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.smart_refresh, 2);
        sViewIds.put(R.id.recyclerView, 3);
    }

    public RecordListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the included binding, the refresh layout and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewIds));
    }

    // The mapped views have to be resolved before the base constructor runs.
    private RecordListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TitledItemBindingBase) bindings[1],
                (RecyclerView) bindings[3],
                (SmartRefreshLayout) bindings[2]);
        // Makes this binding the container of the included one; this is done before invalidateAll,
        // which forwards to the child.
        setContainedBinding(this.noRecordBinding);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so both layouts rebind together.
        this.noRecordBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are clear here, so pending work can still come from the child.
        if (this.noRecordBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.noRecordBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, the single slot the base constructor
                // reserves.
                return onChangeNoRecordBinding((com.zendetor.gui.TitledItemBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoRecordBinding(com.zendetor.gui.TitledItemBindingBase noRecordBinding, int fieldId) {
        // Only a whole-object change marks this binding dirty; a change to a single field returns
        // false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(noRecordBinding);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
