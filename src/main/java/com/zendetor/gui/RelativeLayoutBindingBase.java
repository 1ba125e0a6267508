/*
 * Abstract binding base that exposes one RelativeLayout and passes 0 as the count of observed
 * local fields.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBindingBase extends ViewDataBinding {
    /**
     * SimpleRelativeBinding fills this from slot 0, its root view.
     */
    public final RelativeLayout rootLayout;

    public RelativeLayoutBindingBase(Object _bindingComponent, View _root,
                                     RelativeLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

}
