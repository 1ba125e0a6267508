/*
 * Collects the settings for a skeleton shimmer over a RecyclerView. The defaults are ten
 * placeholder items of a default skeleton layout, a duration of 1000 and an angle of 20, with the
 * shimmer starting on its own and enabled. The color is looked up once from the RecyclerView's
 * context in the constructor, so a null RecyclerView throws there. The other fields stay mutable
 * for later changes.
 */
package com.zendetor.gui;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class ShimmerConfig2 {
    public final RecyclerView recyclerView;

    /**
     * Has no default and stays null unless assigned.
     */
    public RecyclerView.Adapter<?> adapter;
    public int itemCount = 10;
    public int itemLayoutRes = R.layout.pn_layout_default_item_skeleton;
    public final int shimmerColor;
    public int shimmerDuration = 1000;
    public int shimmerAngle = 20;
    public boolean autoStart = true;
    public boolean shimmerEnabled = true;

    public ShimmerConfig2(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.shimmerColor = ContextCompat.getColor(recyclerView.getContext(), R.color.shimmer_color);
    }

}
