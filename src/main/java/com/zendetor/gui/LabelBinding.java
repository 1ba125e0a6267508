/*
 * Abstract data binding base that keeps one TextView as its label; IconLabelBinding supplies it
 * from its mapped views.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
    public final TextView label;

    public LabelBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.label = textView;
    }
}
