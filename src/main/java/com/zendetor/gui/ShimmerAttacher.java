/*
 * Replaces a text view with an animated shimmer placeholder. The constructor copies the values out
 * of a ShimmerConfig and creates a ShimmerSkeletonHolder for the same view. showShimmer then
 * builds the shimmer layout around the configured content and has the holder put it in the source
 * view's slot in its parent. The holder keeps the parent and index found on its first lookup, and
 * later calls reuse them.
 */
package com.zendetor.gui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;

import com.zendetor.gui.view.ShimmerLayout;

public final class ShimmerAttacher {
    public final ShimmerSkeletonHolder swapper;
    public final AppCompatTextView sourceView;
    public final int contentLayoutId;
    public final int shimmerColor;
    public final int animationDuration;

    /**
     * Values are copied now, so changes made to the config after construction have no effect.
     */
    public ShimmerAttacher(ShimmerConfig shimmerConfig) {
        this.sourceView = shimmerConfig.view;
        this.contentLayoutId = shimmerConfig.contentLayoutId;
        this.animationDuration = shimmerConfig.animationDuration;
        this.shimmerColor = shimmerConfig.shimmerColor;
        this.swapper = new ShimmerSkeletonHolder(shimmerConfig.view);
    }

    public final void showShimmer() {
        ShimmerLayout shimmerLayout = null;
        ViewParent parentView = this.sourceView.getParent();
        // A detached view has no slot to fill, so nothing is built and the swap below is skipped.
        if (parentView == null) {
            Log.e("com.zendetor.gui.qf", "the source view have not attach to any view");
            shimmerLayout = null;
        } else {
            ViewGroup parentGroup = (ViewGroup) parentView;
            // Inflated against the parent to get its layout params but not attached; the swap
            // below attaches it.
            shimmerLayout = (ShimmerLayout) LayoutInflater.from(this.sourceView.getContext()).inflate(R.layout.pn_layout_shimmer, parentGroup, false);
            shimmerLayout.setShimmerColor(this.shimmerColor);
            shimmerLayout.setShimmerAngle(20);
            shimmerLayout.setShimmerAnimationDuration(this.animationDuration);
            // contentLayoutId must be a valid layout resource, since ShimmerConfig leaves it at 0
            // unless set.
            View contentView = LayoutInflater.from(this.sourceView.getContext()).inflate(this.contentLayoutId, shimmerLayout, false);
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            // If the content view has layout params, the shimmer layout takes them; otherwise it
            // keeps its own.
            if (lp != null) {
                shimmerLayout.setLayoutParams(lp);
            }

            shimmerLayout.addView(contentView);
            // Registers a ShimmerAttachListener built around this shimmer layout for attach and
            // detach events.
            shimmerLayout.addOnAttachStateChangeListener(new ShimmerAttachListener(shimmerLayout));
            shimmerLayout.startShimmerAnimation();
        }

        // Put the shimmer layout in the source view's place within its parent
        ShimmerSkeletonHolder holder = this.swapper;
        // Skips the swap when there is no shimmer or it is already the view in place.
        if (shimmerLayout != null && holder.currentView != shimmerLayout) {
            if (shimmerLayout.getParent() != null) {
                ((ViewGroup) shimmerLayout.getParent()).removeView(shimmerLayout);
            }
            // The parent and index are looked up only while parentView is null. If the parent is
            // still missing, the method returns with parentView left null, so the next call tries
            // again.
            if (holder.parentView == null) {
                ViewGroup sourceParent = (ViewGroup) holder.sourceView.getParent();
                holder.parentView = sourceParent;
                if (sourceParent == null) {
                    Log.e("com.zendetor.gui.nf", "the source view have not attach to any view");
                    return;
                }
                int childCount = sourceParent.getChildCount();
                // Finds the source view's position among the children. For example, if it is the
                // third child, viewIndex becomes 2 and the shimmer is inserted back at index 2.
                for (int i = 0; i < childCount; i++) {
                    if (holder.sourceView == holder.parentView.getChildAt(i)) {
                        holder.viewIndex = i;
                        break;
                    }
                }
            }
            holder.targetView = shimmerLayout;
            // Removes whatever view currently fills the slot, then inserts the shimmer with the
            // holder's id and layout params.
            holder.parentView.removeView(holder.currentView);
            holder.targetView.setId(holder.viewId);
            holder.parentView.addView(holder.targetView, holder.viewIndex, holder.layoutParams);
            holder.currentView = holder.targetView;
        }

    }
}
