/*
 * Binds a provider list item by locating its card root and three child views. It has no variables,
 * so after construction it binds nothing beyond holding the view references. The dirty-flag
 * methods only record that a first pass is pending, and executeBindings clears that record.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class ProviderItemBinding extends ProviderItemBaseBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes = new SparseIntArray();
        // Slots 1 to 3 are found by view id, and slot 0, the MaterialCardView root, is found by
        // its tag; the constructor passes 1, 3 and 2 to super in icon, status and name order.
        viewIdIndexes.put(R.id.ivProviderIcon, 1);
        viewIdIndexes.put(R.id.tvName, 2);
        viewIdIndexes.put(R.id.ivSelectStatus, 3);
    }

    public ProviderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndexes));
    }

    private ProviderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (AppCompatImageView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((MaterialCardView) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it just keeps hasPendingBindings true until executeBindings
            // runs.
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the pending bit is cleared and no view is written, so hasPendingBindings turns
            // false after the first pass.
            this.dirtyFlags = 0L;
        }
    }
}
