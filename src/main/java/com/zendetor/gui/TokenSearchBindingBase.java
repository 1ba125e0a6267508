/*
 * Exposes the token search screen's views as public final fields assigned once in the constructor.
 * These include noRecordBinding, which is a nested binding of its own rather than a view. No data
 * variable is declared here.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.gui.view.PnSwitch;

/**
 * Token search screen binding (pn_activity_wallet_search_tokens); the included empty view is local
 * field 0.
 */
public abstract class TokenSearchBindingBase extends ViewDataBinding {
    public final AppCompatImageView ivBack;
    public final AppCompatEditText etSearch;
    public final TitledItemBindingBase noRecordBinding;
    public final ImageView ivClearSearch;
    /**
     * This is typed as PnSwitch, not as an image view, despite its iv prefix.
     */
    public final PnSwitch ivHiddenSuspiciousToken;
    public final MaterialCardView cvSearch;
    public final RecyclerView rvTokens;
    public final RelativeLayout rlAddCustom;
    public final RelativeLayout rlHiddenToken;
    public final RelativeLayout container;

    /**
     * Arguments are matched by position. rlAddCustom, rlHiddenToken and container are all
     * RelativeLayout, so swapping any two at the call site compiles and silently mixes them up.
     */
    protected TokenSearchBindingBase(Object obj, View view, AppCompatImageView ivBack, AppCompatEditText etSearch,
            TitledItemBindingBase noRecordBinding, ImageView ivClearSearch, PnSwitch ivHiddenSuspiciousToken,
            MaterialCardView cvSearch, RecyclerView rvTokens, RelativeLayout rlAddCustom, RelativeLayout rlHiddenToken,
            RelativeLayout container) {
        // The 1 sizes the local field slot table. It must be large enough to cover index 0, which
        // the included view uses.
        super(obj, view, 1);
        this.ivBack = ivBack;
        this.etSearch = etSearch;
        this.noRecordBinding = noRecordBinding;
        this.ivClearSearch = ivClearSearch;
        this.ivHiddenSuspiciousToken = ivHiddenSuspiciousToken;
        this.cvSearch = cvSearch;
        this.rvTokens = rvTokens;
        this.rlAddCustom = rlAddCustom;
        this.rlHiddenToken = rlHiddenToken;
        this.container = container;
    }
}
