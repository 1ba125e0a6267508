/*
 * Holds the views of the batch NFT choice screen: a root layout, the list with an included
 * empty-state binding, a title, a close button, a select-all row with its status icon, and a send
 * card with a next label. keyboardHiddenView is a ConstraintLayout Group, so setting its
 * visibility changes every view it references at once.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/** Views of pn_batch_send_nft_choice_fragment (batch NFT choice); SendBinding fills them. */
public abstract class BatchSendBinding2 extends ViewDataBinding {
    public final Group keyboardHiddenView;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivSelectStatus;
    public final LinearLayoutCompat llAll;
    public final MaterialCardView mcvSend;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;
    public final TextView tvNext;
    public final EmptyStateBaseBinding emptyView;

    /**
     * Arguments are matched by position. ivClose and ivSelectStatus share a type, as do tvTitle
     * and tvNext, so swapping either pair compiles but binds the wrong view.
     */
    protected BatchSendBinding2(Object bindingComponent, View root, Group keyboardHiddenView,
            ConstraintLayout rootLayout, AppCompatImageView ivClose, AppCompatImageView ivSelectStatus,
            LinearLayoutCompat llAll, MaterialCardView mcvSend, RecyclerView recyclerView, TextView tvTitle,
            TextView tvNext, EmptyStateBaseBinding emptyView) {
        super(bindingComponent, root, 0);
        this.keyboardHiddenView = keyboardHiddenView;
        this.rootLayout = rootLayout;
        this.ivClose = ivClose;
        this.ivSelectStatus = ivSelectStatus;
        this.llAll = llAll;
        this.mcvSend = mcvSend;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvNext = tvNext;
        this.emptyView = emptyView;
    }
}
