/*
 * Base binding exposing one RecyclerView that subclasses pass in at construction; it registers no
 * observable fields with ViewDataBinding.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public BaseRecyclerBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
