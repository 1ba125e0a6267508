/*
 * Declares a wallet token row binding with two final view fields, the icon and the name, plus two
 * nullable variables, token info and a TokenListViewModel, that subclasses set through the
 * abstract setters. The static inflate builds an instance from the pn_item_wallet_token layout
 * with the default binding component.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;

public abstract class WalletTokenItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tokenIcon;

  @NonNull
  public final TextView tokenName;

  @Nullable
  public TokenInfoJoinSplTokenRates mTokenInfo;

  @Nullable
  public TokenListViewModel mTokenBalance;

  public WalletTokenItemBinding(Object _bindingComponent, View _root,
      ImageView tokenIcon, TextView tokenName) {
    super(_bindingComponent, _root, 0);
    this.tokenIcon = tokenIcon;
    this.tokenName = tokenName;
  }

  public abstract void setTokenInfo(@Nullable TokenInfoJoinSplTokenRates tokenInfo);

  public abstract void setTokenBalance(@Nullable TokenListViewModel tokenBalance);

  @NonNull
  public static WalletTokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // attachToParent is false, so root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<WalletTokenItemBinding>inflateInternal(inflater, R.layout.pn_item_wallet_token, root, false, DataBindingUtil.getDefaultComponent());
  }
}
