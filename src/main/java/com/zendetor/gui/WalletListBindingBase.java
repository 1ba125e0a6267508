/*
 * Holds the views of a wallet list screen that callers reach directly: the add-new-wallet button,
 * the close icon and the RecyclerView.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WalletListBindingBase extends ViewDataBinding {
    public final AppCompatButton btAddNewWallet;
    public final AppCompatImageView ivClose;
    public final RecyclerView recyclerView;

    public WalletListBindingBase(Object obj, View view, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView, RecyclerView recyclerView) {
        // A count of 0 observed fields, so no onFieldChange callbacks arise from this layout.
        super(obj, view, 0);
        this.btAddNewWallet = appCompatButton;
        this.ivClose = appCompatImageView;
        this.recyclerView = recyclerView;
    }
}
