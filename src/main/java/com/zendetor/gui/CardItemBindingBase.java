/*
 * Abstract ViewDataBinding base for the selectable card item binding; it tracks zero observable
 * fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBindingBase extends ViewDataBinding {
    public CardItemBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }
}
