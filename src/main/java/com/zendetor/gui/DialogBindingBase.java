/*
 * Abstract ViewDataBinding base for a dialog layout; it tracks zero observable fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBindingBase extends ViewDataBinding {
    public DialogBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }
}
