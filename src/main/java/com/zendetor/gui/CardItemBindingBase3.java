/*
 * Abstract base that exposes a card item's icon ImageView, root RelativeLayout and name TextView
 * as final fields. They are assigned once from the subclass's mapped views, and the base observes
 * no local fields.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBindingBase3 extends ViewDataBinding {
    public final ImageView ivIcon;
    public final RelativeLayout rootLayout;
    public final TextView tvName;

    public CardItemBindingBase3(Object obj, View view, ImageView imageView, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, 0);
        this.ivIcon = imageView;
        this.rootLayout = relativeLayout;
        this.tvName = textView;
    }
}
