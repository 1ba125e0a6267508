/*
 * Base binding that holds an icon, a title text and a subtitle text, with no observable fields
 * registered. Note that the constructor takes the title before the subtitle.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextPairBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView subtitleText;
    public final TextView titleText;

    public IconTextPairBinding(Object _bindingComponent, View _root, ImageView icon, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
