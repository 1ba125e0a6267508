/*
 * Abstract binding base that holds a close icon and a RecyclerView, passed in by the subclass
 * after view mapping. It observes no local fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBindingBase extends ViewDataBinding {
    /**
     * Both views are public and final, so they stay fixed for the binding's lifetime.
     */
    public final AppCompatImageView closeIcon;
    public final RecyclerView recyclerView;

    public ToolbarRecyclerBindingBase(Object _bindingComponent, View _root,
                                      AppCompatImageView closeIcon,
                                      RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
    }
}
