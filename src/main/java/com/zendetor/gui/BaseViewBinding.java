/*
 * Minimal ViewDataBinding base that holds only the root view and observes no fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {
    public BaseViewBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
