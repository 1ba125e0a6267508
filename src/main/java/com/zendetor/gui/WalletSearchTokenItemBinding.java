/*
 * Abstract binding for the pn_item_wallet_search_token row. It holds an icon plus two bound
 * variables, a search item and token info, and a concrete subclass supplies their setters. The
 * static inflate builds the row through inflateInternal using the default binding component.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo;

public abstract class WalletSearchTokenItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public SeparateAddressChecker searchItem;
    public SplTokenJoinTokenInfo tokenInfo;

    /**
     * Null is an allowed input for both setters.
     */
    public abstract void setSearchItem(@Nullable SeparateAddressChecker searchItem);

    public abstract void setTokenInfo(@Nullable SplTokenJoinTokenInfo tokenInfo);

    public WalletSearchTokenItemBinding(Object _bindingComponent, View _root, ImageView icon) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
    }

    @NonNull
    public static WalletSearchTokenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // attachToRoot is false, so the parent only supplies layout params and the caller must add
        // the view itself. The cast throws ClassCastException if the layout yields a different
        // binding type.
        return (WalletSearchTokenItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pn_item_wallet_search_token, root, false, DataBindingUtil.getDefaultComponent());
    }
}
