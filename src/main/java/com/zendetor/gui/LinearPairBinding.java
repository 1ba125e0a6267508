/*
 * Base binding that keeps two LinearLayout containers, left then right, and registers no
 * observable fields with ViewDataBinding.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearPairBinding extends ViewDataBinding {
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;

    public LinearPairBinding(Object _bindingComponent, View _root, LinearLayout leftContainer, LinearLayout rightContainer) {
        super(_bindingComponent, _root, 0);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }
}
