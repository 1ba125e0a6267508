/*
 * Row holder that inflates a shimmer container and places the given item layout inside it, copying
 * the item's width and height onto the container so the placeholder takes the item's size.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ShimmerViewHolder extends RecyclerView.ViewHolder {

    public ShimmerViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater.inflate(R.layout.pn_layout_shimmer, parent, false));
        ViewGroup container = (ViewGroup) this.itemView;
        View content = inflater.inflate(layoutId, container, false);
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        // The item may have no layout params, in which case the container keeps its own size.
        if (layoutParams != null) {
            container.getLayoutParams().width = layoutParams.width;
            container.getLayoutParams().height = layoutParams.height;
        }
        container.addView(content);
    }
}
