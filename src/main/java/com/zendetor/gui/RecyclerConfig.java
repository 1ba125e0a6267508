/*
 * Copies ShimmerConfig2 settings into a new ShimmerListAdapter and keeps the RecyclerView, its
 * adapter and the autoStart flag beside it. Item count, layout resource and the shimmer color,
 * angle, duration and on/off switch are copied across field by field.
 */
package com.zendetor.gui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerConfig {
    public final RecyclerView recyclerView;
    public final RecyclerView.Adapter<?> adapter;

    @NonNull
    public final ShimmerListAdapter config;
    public final boolean enabled;

    public RecyclerConfig(ShimmerConfig2 shimmerConfig) {
        recyclerView = shimmerConfig.recyclerView;
        adapter = shimmerConfig.adapter;

        config = new ShimmerListAdapter();
        config.itemCount = shimmerConfig.itemCount;
        config.defaultViewType = shimmerConfig.itemLayoutRes;
        // viewTypes is left null, so the only layout given is the single one in defaultViewType.
        config.viewTypes = null;
        config.shimmerEnabled = shimmerConfig.shimmerEnabled;
        config.shimmerColor = shimmerConfig.shimmerColor;
        config.shimmerAngle = shimmerConfig.shimmerAngle;
        config.shimmerDuration = shimmerConfig.shimmerDuration;

        // enabled comes from autoStart, while shimmerEnabled goes to the adapter, so the two flags
        // can differ.
        enabled = shimmerConfig.autoStart;
    }
}
