/*
 * Holds the hidden token screen's back icon, token list and an included layout's binding.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hidden token screen binding (pn_activity_hidden_token); the included empty view is local field 0.
 */
public abstract class HiddenTokenListBinding extends ViewDataBinding {
    /**
     * searchBar is a nested binding, not a view. Its views are reached through its own fields, and
     * the base class tracks it in the one local field passed to super.
     */
    public final EmptyStateBaseBinding searchBar;
    public final AppCompatImageView ivBack;
    public final RecyclerView rvHiddenTokens;

    protected HiddenTokenListBinding(Object obj, View view, EmptyStateBaseBinding searchBar, AppCompatImageView ivBack,
            RecyclerView rvHiddenTokens) {
        super(obj, view, 1);
        this.searchBar = searchBar;
        this.ivBack = ivBack;
        this.rvHiddenTokens = rvHiddenTokens;
    }
}
