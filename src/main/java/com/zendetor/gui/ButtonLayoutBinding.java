/*
 * Base binding holding a button, a close icon, a frame and a bottom bar, with no observable fields
 * registered.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final LinearLayout bottomBar;
    public final AppCompatImageView closeIcon;
    public final FrameLayout frame;

    /**
     * Subclasses pass the views in the order button, close icon, frame, bottom bar, which differs
     * from the order the fields are declared in.
     */
    public ButtonLayoutBinding(Object _bindingComponent, View _root, AppCompatButton button, AppCompatImageView closeIcon, FrameLayout frame, LinearLayout bottomBar) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.closeIcon = closeIcon;
        this.frame = frame;
        this.bottomBar = bottomBar;
    }
}
