/*
 * Wraps a layout of eight view slots and passes four of them to CardsTextBinding: btnAgree as
 * firstCard, btnCancel as secondCard, iv_close as icon and tvConnectWebSite as titleText. The slot
 * order in sViewsWithIds does not follow these field names, so an edit on either side must keep
 * the casts in line. The constructor ends with invalidateAll to schedule a rebind, and that rebind
 * only clears dirtyFlags because no variables are bound.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class ConnectSiteBinding extends CardsTextBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Index 0 is left for the root RelativeLayout, so the ids take 1 through 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rl_connect_site, 3);
        sViewsWithIds.put(R.id.tvConnectWebSite, 4);
        sViewsWithIds.put(R.id.rl_content, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.btnAgree, 7);
    }

    public ConnectSiteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ConnectSiteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (MaterialCardView) bindings[7],
                (MaterialCardView) bindings[6],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[4]);
        // The title and the two inner layouts are cast only as a type check and are then dropped.
        RelativeLayout connectSiteLayout = (RelativeLayout) bindings[3];
        RelativeLayout contentLayout = (RelativeLayout) bindings[5];
        TextView title = (TextView) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 marks the binding dirty, and hasPendingBindings reports true
            // until executeBindings zeroes it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notice is handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
