/*
 * Starts a ShimmerLayout's animation when the watched view attaches to a window. On detach, it
 * removes the layout's pre-draw listener if one is set and stops the animation.
 */
package com.zendetor.gui;

import android.view.View;

import com.zendetor.gui.view.ShimmerLayout;

public final class ShimmerAttachListener implements View.OnAttachStateChangeListener {
    public final ShimmerLayout shimmerLayout;

    public ShimmerAttachListener(ShimmerLayout shimmerView) {
        this.shimmerLayout = shimmerView;
    }

    public void onViewAttachedToWindow(View v) {
        this.shimmerLayout.startShimmerAnimation();
    }

    public void onViewDetachedFromWindow(View v) {
        ShimmerLayout layout = this.shimmerLayout;
        // The listener can be null, in which case removal is skipped; stopping the animation runs
        // either way.
        if (layout.preDrawListener != null) {
            layout.getViewTreeObserver().removeOnPreDrawListener(layout.preDrawListener);
        }
        layout.stopShimmerAnimation();
    }
}
