/*
 * Abstract binding base for a card layout holding one text view; the zero passed to the superclass
 * means it tracks no observable fields.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDidCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView didText;

    public BaseDidCardBinding(Object _bindingComponent, View _root, TextView didText) {
        super(_bindingComponent, _root, 0);
        this.didText = didText;
    }

}
