/*
 * Base binding that keeps two TextViews, first then second, with no observable fields registered.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;

    public TextPairBinding(Object _bindingComponent, View _root, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
