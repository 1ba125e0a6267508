/*
 * Minimal binding base with no view fields and zero observable fields passed to the superclass.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleViewBinding extends ViewDataBinding {
    public SimpleViewBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
