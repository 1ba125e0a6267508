/*
 * Binds a selectable card item whose root is a MaterialCardView holding a status image and a name
 * text. The constructor casts the mapped views only to check their types and keeps none of them.
 * It then tags the root and marks the binding dirty. executeBindings clears the flag without
 * touching any views.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class SelectableItemBinding extends CardItemBindingBase {
    /**
     * Maps view ids to slots: the status image goes in slot 1 and the name in slot 2, while the
     * root card takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.ivSelectStatus, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }

    public SelectableItemBinding(DataBindingComponent component, View view) {
        // Three slots: the root plus the two ids above. A wrong view type at either id fails with
        // ClassCastException in the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private SelectableItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        // type checks of bound views that are not kept as fields
        AppCompatImageView ivSelectStatus = (AppCompatImageView) bindings[1];
        TextView tvName = (TextView) bindings[2];
        ((MaterialCardView) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Reports any variable id as handled without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
