/*
 * Abstract binding base that holds a RelativeLayout container, an icon and a PnSwitch, each handed
 * in by the subclass constructor. It observes no local fields.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.view.PnSwitch;

public abstract class SwitchBindingBase extends ViewDataBinding {
    /**
     * The view fields are public and final, so callers read them directly and they cannot be
     * replaced for the binding's lifetime.
     */
    public final RelativeLayout container;
    public final AppCompatImageView icon;
    public final PnSwitch switchView;

    public SwitchBindingBase(Object _bindingComponent, View _root,
                             RelativeLayout container,
                             AppCompatImageView icon,
                             PnSwitch switchView) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.icon = icon;
        this.switchView = switchView;
    }
}
