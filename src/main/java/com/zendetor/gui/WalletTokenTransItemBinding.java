/*
 * Abstract binding for a token transaction row. The constructor fixes the icon and four text
 * views, and transInfo and transItem hold the row's data through setters a subclass implements.
 * inflate builds the row from pn_item_wallet_token_trans with the default binding component.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.api.infrastructure.db.table.TransInfo;

public abstract class WalletTokenTransItemBinding extends ViewDataBinding {
    public final AppCompatImageView ivIcon;
    public final TextView tvFirst;
    public final TextView tvFourth;
    public final TextView tvSecond;
    public final TextView tvThird;
    /**
     * Null until assigned.
     */
    public TransInfo transInfo;
    public MultiStateHolder transItem;

    public abstract void setTransInfo(TransInfo transInfo);

    public abstract void setTransItem(MultiStateHolder multiStateHolder);

    public WalletTokenTransItemBinding(Object obj, View view, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, 0);
        this.ivIcon = appCompatImageView;
        this.tvFirst = textView;
        this.tvSecond = textView2;
        this.tvThird = textView3;
        this.tvFourth = textView4;
    }

    public static WalletTokenTransItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // False means the parent only lends layout parameters; the caller must add the returned
        // root view to a container itself.
        boolean attachToParent = false;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The cast holds only if the binding generated for this layout extends this class.
        return (WalletTokenTransItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.pn_item_wallet_token_trans, viewGroup, attachToParent,
                defaultComponent);
    }
}
