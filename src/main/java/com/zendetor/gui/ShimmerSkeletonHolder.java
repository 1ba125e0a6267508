package com.zendetor.gui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Remembers where a source view sits in its parent so a skeleton view can take its place and the
 * source view can be put back later.
 */
public final class ShimmerSkeletonHolder {
    public final View sourceView;
    public final int viewId;
    public final ViewGroup.LayoutParams layoutParams;
    public ViewGroup parentView;
    public int viewIndex;
    public View currentView;
    public View targetView;

    public ShimmerSkeletonHolder(View sourceView) {
        this.sourceView = sourceView;
        this.viewId = sourceView.getId();
        this.layoutParams = sourceView.getLayoutParams();
        this.currentView = sourceView;
    }
}
