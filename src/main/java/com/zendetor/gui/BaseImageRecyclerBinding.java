/*
 * Base binding that exposes an image view and a recycler view from one layout; subclasses supply
 * both in the constructor, and no observable fields are tracked.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseImageRecyclerBinding extends ViewDataBinding {

    public final AppCompatImageView image;

    public final RecyclerView recyclerView;

    public BaseImageRecyclerBinding(Object _bindingComponent, View _root, AppCompatImageView image, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.recyclerView = recyclerView;
    }
}
