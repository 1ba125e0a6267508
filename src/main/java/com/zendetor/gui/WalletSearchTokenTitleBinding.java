/*
 * Base for the wallet search token title layout. It holds the title string and inflates
 * pn_item_wallet_search_token_title without attaching it to a parent. Subclasses implement
 * setTitle to store the value and schedule a rebind.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WalletSearchTokenTitleBinding extends ViewDataBinding {
    /**
     * Written by setTitle in subclasses and read when bindings run.
     */
    public String title;

    public WalletSearchTokenTitleBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    @NonNull
    public static WalletSearchTokenTitleBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup
    ) {
        // Passing false leaves attaching to the caller, while viewGroup still supplies layout
        // params; the default component comes from DataBindingUtil.
        return ViewDataBinding.inflateInternal(
                layoutInflater,
                R.layout.pn_item_wallet_search_token_title,
                viewGroup,
                false,
                DataBindingUtil.getDefaultComponent()
        );
    }

    public abstract void setTitle(@Nullable String str);
}
