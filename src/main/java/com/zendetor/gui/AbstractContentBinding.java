/*
 * Base for a binding that keeps no view fields of its own and registers zero observable fields
 * with ViewDataBinding.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractContentBinding extends ViewDataBinding {
    public AbstractContentBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
