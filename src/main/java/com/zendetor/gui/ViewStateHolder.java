/*
 * Captures a view's layout params and id, and stores the view as both root and target, with
 * mutable slots for a parent, a content view and a padding offset.
 */
package com.zendetor.gui;

import android.view.View;
import android.view.ViewGroup;

public final class ViewStateHolder {
    public final View rootView;
    public final ViewGroup.LayoutParams layoutParams;
    public final int viewId;
    public ViewGroup parentGroup;
    public View contentView;
    public int paddingOffset;
    public View targetView;

    public ViewStateHolder(View view) {
        this.paddingOffset = 0;
        this.rootView = view;
        // Read once here, so this field keeps this object even if the view later gets new layout
        // params.
        this.layoutParams = view.getLayoutParams();
        this.targetView = view;
        this.viewId = view.getId();
    }
}
