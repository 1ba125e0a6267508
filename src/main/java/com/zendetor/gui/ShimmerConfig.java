/*
 * Holds the settings a ShimmerAttacher copies: the text view to cover, the layout inflated inside
 * the shimmer, the animation duration and the color.
 */
package com.zendetor.gui;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public final class ShimmerConfig {
    public int contentLayoutId;
    public final AppCompatTextView view;
    public int animationDuration = 1000;
    public int shimmerColor;

    public ShimmerConfig(AppCompatTextView sourceView) {
        this.view = sourceView;
        // The color is resolved once here from the view's context. contentLayoutId stays 0 until
        // the caller sets it.
        shimmerColor = ContextCompat.getColor(view.getContext(), R.color.shimmer_color);
    }
}
