/*
 * Holds the views of the batch token choice screen: the list, a title and close button, a
 * select-all control with its status icon, the send button and bottom area, and an included
 * empty-state binding. The constructor stores what the generated subclass passes and reserves one
 * observed-field slot.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/** Views of pn_batch_send_token_choice_fragment (batch token choice); SendScreenBinding fills them. */
public abstract class BaseSendScreenBinding extends ViewDataBinding {
    public final Group bottomGroup;
    public final TextView btSend;
    public final EmptyStateBaseBinding noRecordView;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivSelectStatus;
    public final LinearLayoutCompat llAll;
    public final MaterialCardView mcvSend;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;
    public final RelativeLayout bottomLayout;

    protected BaseSendScreenBinding(Object bindingComponent, View root, Group bottomGroup, TextView btSend,
            EmptyStateBaseBinding noRecordView, AppCompatImageView ivClose, AppCompatImageView ivSelectStatus,
            LinearLayoutCompat llAll, MaterialCardView mcvSend, RecyclerView recyclerView, TextView tvTitle,
            RelativeLayout bottomLayout) {
        // The 1 sizes ViewDataBinding's table of observed local fields for a single entry, where
        // most sibling bindings pass 0. Any change must match what the filling subclass observes.
        super(bindingComponent, root, 1);
        this.bottomGroup = bottomGroup;
        this.btSend = btSend;
        this.noRecordView = noRecordView;
        this.ivClose = ivClose;
        this.ivSelectStatus = ivSelectStatus;
        this.llAll = llAll;
        this.mcvSend = mcvSend;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.bottomLayout = bottomLayout;
    }
}
