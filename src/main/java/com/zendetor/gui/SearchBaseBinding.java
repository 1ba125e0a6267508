/*
 * Abstract binding base for a searchable token list: a search field with its clear button, a
 * pull-to-refresh list and an included empty-state binding, all set once by a subclass
 * constructor.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Token choice screen binding (pn_activity_wallet_choice_tokens); the included empty view is local
 * field 0.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final AppCompatEditText etSearch;
    /**
     * An included layout's own binding, not a plain view; its views are reached through that
     * binding's fields.
     */
    public final TitledItemBindingBase noRecordLayout;
    public final ImageView clearButton;
    public final MaterialCardView searchCard;
    public final RecyclerView recyclerView;
    public final RelativeLayout contentLayout;
    public final SmartRefreshLayout refreshLayout;

    protected SearchBaseBinding(Object obj, View view, ImageView backButton, AppCompatEditText etSearch,
            TitledItemBindingBase noRecordLayout, ImageView clearButton, MaterialCardView searchCard,
            RecyclerView recyclerView, RelativeLayout contentLayout, SmartRefreshLayout refreshLayout) {
        // The count of 1 reserves the one slot that subclass code uses to observe the included
        // binding; with 0 there would be no slot to register it in.
        super(obj, view, 1);
        this.backButton = backButton;
        this.etSearch = etSearch;
        this.noRecordLayout = noRecordLayout;
        this.clearButton = clearButton;
        this.searchCard = searchCard;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
    }
}
