/*
 * Binds a FrameLayout root that holds a SmartRefreshLayout, a RecyclerView and an included
 * pn_view_no_record layout. mapBindings inflates the include into slot 1 and passes it up as
 * noRecordView. Each lifecycle call is forwarded to that child: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings. When the child reports a change, onFieldChange sets bit 1
 * of dirtyFlags. invalidateAll instead sets bit 2 and also invalidates the child, so a full rebind
 * covers both layouts.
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

public final class RefreshRecordBinding extends RefreshListBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        // Four slots in total. setIncludes says slot 0 (the root) contains the pn_view_no_record
        // layout, and its binding goes to slot 1.
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"pn_view_no_record"}, new int[]{1}, new int[]{R.layout.pn_view_no_record});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // smart_refresh and recyclerView take slots 2 and 3, after the include's slot 1.
        sparseIntArray.put(R.id.smart_refresh, 2);
        sparseIntArray.put(R.id.recyclerView, 3);
    }

    public RefreshRecordBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includes, viewIdMap));
    }

    private RefreshRecordBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (TitledItemBindingBase) objArr[1], (RecyclerView) objArr[3], (SmartRefreshLayout) objArr[2]);
        // Registers the included binding as observed field 0; without this, changes in
        // noRecordView would never reach onFieldChange.
        setContainedBinding(this.noRecordView);
        ((FrameLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; bit 1 is kept for changes coming from noRecordView.
            this.dirtyFlags = 2;
        }
        // The child is invalidated too, so both layouts rebind together.
        this.noRecordView.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included one has work left.
        return this.noRecordView.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe LiveData in step with its parent.
        this.noRecordView.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field id 0 is the only observed field (noRecordView); any other id is ignored.
        if (i != 0) {
            return false;
        }
        return onChangeNoRecordView((TitledItemBindingBase) obj, i2);
    }

    private boolean onChangeNoRecordView(TitledItemBindingBase titledItemBindingBase, int i) {
        // A child field id of 0 means the whole included binding changed; only that case marks bit
        // 1 and reports a change.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // After this binding's flags are cleared, the included layout is bound too, so its pending
        // work is not left behind.
        executeBindingsOn(this.noRecordView);
    }
}
