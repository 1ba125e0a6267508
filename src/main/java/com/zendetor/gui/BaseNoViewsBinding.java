/*
 * Base binding with no exposed views and no observed fields, only the root view.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseNoViewsBinding extends ViewDataBinding {
    public BaseNoViewsBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
