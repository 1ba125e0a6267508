/*
 * Binds the send screen: a ConstraintLayout root with a toolbar, a select-all row, a recycler
 * list, a send button and an included empty-state layout. The static tables give the view ids and
 * the include's slot index. The constructor passes the kept views and the included binding to the
 * parent, links the include as a contained binding, tags the root and marks it dirty. Rebinding
 * does no view work beyond clearing the dirty flag.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class SendBinding extends BatchSendBinding2 {
    /**
     * Twelve slots: 0 is the root, 1 to 10 come from ids, and 11 is the include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Declares that the root (index 0) includes the empty-state layout by name, bound into
        // slot 11.
        sIncludes.setIncludes(0, new String[]{"pn_view_no_record_center"}, new int[]{11}, new int[]{R.layout.pn_view_no_record_center});
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.powerby, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.llAll, 5);
        sViewsWithIds.put(R.id.ivSelectStatus, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.mcvSend, 8);
        sViewsWithIds.put(R.id.btSend, 9);
        sViewsWithIds.put(R.id.bottomGroup, 10);
    }

    public SendBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    private SendBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Group) bindings[10], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[6], (LinearLayoutCompat) bindings[5], (MaterialCardView) bindings[8],
                (RecyclerView) bindings[7], (TextView) bindings[4], (TextView) bindings[9], (EmptyStateBaseBinding) bindings[11]);
        // Links the included empty-state binding to this one as its container.
        setContainedBinding(this.emptyView);
        // type checks of bound views that are not kept as fields
        // Slot 1 may be null, so it is cast only when present.
        if (bindings[1] != null) {
            ImageView powerby = (ImageView) bindings[1];
        }
        Toolbar toolbar = (Toolbar) bindings[2];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single dirty bit, set here and cleared by executeBindings.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
