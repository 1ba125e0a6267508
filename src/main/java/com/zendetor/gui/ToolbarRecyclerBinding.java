/*
 * Base type for layouts with a close image, a recycler list, a container and an included no-record
 * binding. Subclasses resolve the views and pass them up through the constructor.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding  {

    @NonNull
    public final com.zendetor.gui.EmptyStateBaseBinding noRecordCenterBinding;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.FrameLayout container;

    public ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , com.zendetor.gui.EmptyStateBaseBinding noRecordCenterBinding
        , androidx.appcompat.widget.AppCompatImageView closeImage
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.FrameLayout container
    ) {
        // Reserves one observable local field. BridgeListBinding uses slot 0 for the included
        // no-record binding, so changes to it reach onFieldChange.
        super(bindingComponent, root, 1);
        this.noRecordCenterBinding = noRecordCenterBinding;
        this.closeImage = closeImage;
        this.recyclerView = recyclerView;
        this.container = container;
    }
}
