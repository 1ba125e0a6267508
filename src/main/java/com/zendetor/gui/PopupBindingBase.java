/*
 * Abstract ViewDataBinding base for a popup layout; it tracks zero observable fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PopupBindingBase extends ViewDataBinding {
    public PopupBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }
}
