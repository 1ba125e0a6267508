/*
 * Abstract data-binding base that holds an included empty-state binding and a root RelativeLayout.
 * Subclasses pass in both once they are found in the inflated layout.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContainerBinding extends ViewDataBinding {
    public final EmptyStateBaseBinding noRecordCenter;
    public final RelativeLayout rootLayout;

    public ToolbarContainerBinding(Object _bindingComponent, View _root, EmptyStateBaseBinding noRecordCenter, RelativeLayout rootLayout) {
        // The third argument gives ViewDataBinding one local field slot to observe.
        super(_bindingComponent, _root, 1);
        this.noRecordCenter = noRecordCenter;
        this.rootLayout = rootLayout;
    }
}
