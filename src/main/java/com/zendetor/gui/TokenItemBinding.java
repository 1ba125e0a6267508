/*
 * Abstract binding for a token row that shows an icon and holds a token-info value and a listener
 * as bindable variables; subclasses implement the two setters, and inflate builds the row from the
 * hidden-token item layout without attaching it to the parent.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TokenItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @Bindable
    public com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo mTokenInfo;

    @Bindable
    public EmptyBottomSheet mListener;

    public TokenItemBinding(Object _bindingComponent, View _root, ImageView icon) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
    }

    public abstract void setTokenInfo(@Nullable com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo tokenInfo);

    @NonNull
    public static TokenItemBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // false leaves the row unattached, so the parent only supplies layout params; the default
        // binding component is used.
        return (TokenItemBinding) inflateInternal(inflater, R.layout.pn_item_wallet_hidden_token, root, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setListener(@Nullable EmptyBottomSheet listener);
}
