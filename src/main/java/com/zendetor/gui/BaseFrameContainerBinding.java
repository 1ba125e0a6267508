/*
 * Holds the single frame container view that a subclass passes in; it registers 0 observable
 * fields with ViewDataBinding.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameContainerBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;

    public BaseFrameContainerBinding(Object _bindingComponent, View _root, FrameLayout frameContainer) {
        super(_bindingComponent, _root, 0);
        this.frameContainer = frameContainer;
    }
}
