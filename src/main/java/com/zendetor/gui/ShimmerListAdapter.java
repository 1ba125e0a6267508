/*
 * RecyclerView adapter that shows itemCount placeholder rows, each inflated from a layout id that
 * is passed as its view type. When shimmer is on, rows are ShimmerViewHolders whose ShimmerLayout
 * gets duration, angle and color on bind and then starts. Otherwise rows are plain inflated views.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.gui.view.ShimmerLayout;

public final class ShimmerListAdapter extends RecyclerView.Adapter {
    /**
     * Layout ids cycled by position. When this is null or empty, every row uses defaultViewType.
     */
    public int[] viewTypes;
    public int defaultViewType;
    public int shimmerDuration;
    public int shimmerAngle;
    public int shimmerColor;
    public int itemCount;
    public boolean shimmerEnabled;

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (this.viewTypes != null && this.viewTypes.length != 0) {
            // When types are set, the requested view type is stored as the layout to inflate,
            // overwriting defaultViewType.
            this.defaultViewType = viewType;
        }

        return this.shimmerEnabled ? (RecyclerView.ViewHolder)(new ShimmerViewHolder(inflater, parent, this.defaultViewType)) : (RecyclerView.ViewHolder)(new PlainViewHolder(inflater.inflate(this.defaultViewType, parent, false)));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.shimmerEnabled) {
            View view = holder.itemView;
            // Assumes the shimmer holder's itemView is a ShimmerLayout; otherwise this throws
            // ClassCastException.
            ShimmerLayout shimmerLayout = (ShimmerLayout)view;
            shimmerLayout.setShimmerAnimationDuration(this.shimmerDuration);
            shimmerLayout.setShimmerAngle(this.shimmerAngle);
            shimmerLayout.setShimmerColor(this.shimmerColor);
            shimmerLayout.startShimmerAnimation();
        }

    }

    public long getItemId(int position) {
        return (long)position;
    }

    @Override
    public int getItemViewType(int position) {
        if (this.viewTypes != null && this.viewTypes.length != 0) {
            int itemType;
            if (this.viewTypes != null && this.viewTypes.length != 0) {
                // Wraps by modulo: with three types, position 4 gets viewTypes[1].
                itemType = this.viewTypes[position % this.viewTypes.length];
            } else {
                itemType = this.defaultViewType;
            }

            return itemType;
        } else {
            // Falls back to RecyclerView's default type 0, and creation then inflates
            // defaultViewType.
            return super.getItemViewType(position);
        }
    }

    public int getItemCount() {
        return this.itemCount;
    }
}
