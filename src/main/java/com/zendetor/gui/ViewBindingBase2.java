/*
 * Abstract binding base with no view fields. It tells ViewDataBinding to observe no local fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase2 extends ViewDataBinding {

    public ViewBindingBase2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
