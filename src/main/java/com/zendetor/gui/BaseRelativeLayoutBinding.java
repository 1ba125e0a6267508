/*
 * Abstract binding base whose only exposed view is a RelativeLayout; subclasses pass it in, and
 * the zero given to the superclass declares no observed fields.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRelativeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final  RelativeLayout rootLayout;

    public BaseRelativeLayoutBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

}
