/*
 * Abstract base for an item layout with a RelativeLayout row and a title TextView. mText holds the
 * text that subclasses set through setText, and no observable local fields are reserved.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitledItemBindingBase extends ViewDataBinding {
    public final RelativeLayout itemText;
    public String mText;
    public final TextView titleText;

    public TitledItemBindingBase(Object obj, View view, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, 0);
        this.itemText = relativeLayout;
        this.titleText = textView;
    }

    public abstract void setText(String str);
}
