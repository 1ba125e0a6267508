/*
 * Binds a layout holding a secondary label and a RecyclerView exposed through RecyclerBinding.
 * invalidateAll sets the pending flag and executeBindings clears it. executeBindings writes no
 * views, so each bind pass only resets that state.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SecondaryRecyclerBinding extends RecyclerBinding  {

    public static final android.util.SparseIntArray idIndexMap;
    static {
        // The label and list are found by id at slots 1 and 2. The root in slot 0 comes from its
        // binding tag, so the array has 3 slots.
        idIndexMap = new android.util.SparseIntArray();
        idIndexMap.put(R.id.tvSecondory, 1);
        idIndexMap.put(R.id.recyclerView, 2);
    }
    public long pendingFlags = -1;

    public SecondaryRecyclerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, idIndexMap));
    }
    private SecondaryRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        TextView secondaryText = (TextView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag used; hasPendingBindings reports true until executeBindings
                // runs.
                pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is accepted and reported as set; any other id returns false.
        if (7 == variableId) {
            java.lang.String address = (java.lang.String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
