/*
 * Base binding for a layout made of a RelativeLayout with title and subtitle text views.
 * Subclasses pass in the three views, and the constructor tells ViewDataBinding that no fields are
 * observed.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
    public final RelativeLayout layout;
    /**
     * This field is not final and is not set here, so it stays null until something assigns it.
     */
    public String label;
    public final TextView titleView;
    public final TextView subtitleView;

    public BaseTextBinding(
            Object _bindingComponent,
            View _root,
            RelativeLayout layout,
            TextView titleView,
            TextView subtitleView
    ) {
        super(_bindingComponent, _root, 0);
        this.layout = layout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
