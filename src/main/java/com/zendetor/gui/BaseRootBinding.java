/*
 * Base binding that keeps only the root view and observes no fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRootBinding extends ViewDataBinding {
    public BaseRootBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
