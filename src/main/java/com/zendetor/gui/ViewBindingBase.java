/*
 * Base binding that holds only the root view, with no view fields and no observable local fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding  {

    public ViewBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
    ) {
        super(bindingComponent, root, 0);
    }
}
