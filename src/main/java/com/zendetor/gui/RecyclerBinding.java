/*
 * Base type for layouts that expose a single RecyclerView, such as SecondaryRecyclerBinding.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding  {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // Zero local fields, so subclasses register nothing to observe.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
