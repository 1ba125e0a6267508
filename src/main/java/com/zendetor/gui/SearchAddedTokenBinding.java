/*
 * Abstract binding for the added-token search row. It exposes the row's ImageView and holds token
 * info and a SeparateAddressChecker view model, which concrete subclasses set through the abstract
 * setters. Instances are created through inflate.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo;

public abstract class SearchAddedTokenBinding extends ViewDataBinding {
    public final ImageView imageView;
    public SplTokenJoinTokenInfo tokenInfo;
    public SeparateAddressChecker viewModel;

    public abstract void setTokenInfo(SplTokenJoinTokenInfo splTokenJoinTokenInfo);

    public abstract void setViewModel(SeparateAddressChecker separateAddressChecker);

    public SearchAddedTokenBinding(Object _bindingComponent, View _root, ImageView imageView2) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView2;
    }

    public static SearchAddedTokenBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Inflates pn_item_wallet_search_added_token with attachToParent false, so root only
        // supplies layout params and the caller must add the view. The cast requires that layout
        // to produce a subclass of this type.
        return (SearchAddedTokenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pn_item_wallet_search_added_token, root, false, DataBindingUtil.getDefaultComponent());
    }
}
