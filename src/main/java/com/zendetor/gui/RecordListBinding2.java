/*
 * Base binding for a record list screen that holds a RecyclerView and a nested empty-state
 * binding; the 1 passed to super reserves one observed slot for subclasses.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecordListBinding2 extends ViewDataBinding {

    @NonNull
    public final EmptyStateBaseBinding emptyState;
    @NonNull
    public final RecyclerView recyclerView;

    public RecordListBinding2(Object bindingComponent, View root, EmptyStateBaseBinding emptyState, RecyclerView recyclerView) {
        super(bindingComponent, root, 1);
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
    }
}
