/*
 * Base binding that keeps a close icon and a RecyclerView, which subclasses pass in after mapping
 * their view tree. It registers no observable fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding3 extends ViewDataBinding {
    public final AppCompatImageView closeIcon;
    public final RecyclerView recyclerView;

    public ImageRecyclerBinding3(Object _bindingComponent, View _root, AppCompatImageView closeIcon, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
    }
}
