/*
 * Abstract binding for the pn_item_wallet_choice_token item that exposes an icon view and a title
 * view plus two variables: a TokenInfoJoinSplTokenRates row and a PairedQueueViewModel. Subclasses
 * implement the two setters. inflate builds the view through the data binding framework with the
 * default component.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;

public abstract class WalletChoiceTokenItemBinding
  extends ViewDataBinding
{
  public final ImageView icon;
  public final TextView title;
  public TokenInfoJoinSplTokenRates tokenInfo;
  public PairedQueueViewModel tokenModel;

  public abstract void setTokenInfo(TokenInfoJoinSplTokenRates paramTokenInfoJoinSplTokenRates);

  public abstract void setTokenModel(PairedQueueViewModel paramPairedQueueViewModel);

  public static WalletChoiceTokenItemBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup)
  {
    // attachToParent is false, so the parent only supplies layout params and the caller must add
    // the view itself, as a RecyclerView adapter does.
    return (WalletChoiceTokenItemBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.pn_item_wallet_choice_token, paramViewGroup, false, DataBindingUtil.getDefaultComponent());
  }

  public WalletChoiceTokenItemBinding(Object paramObject, View paramView, ImageView paramImageView, TextView paramTextView)
  {
    super(paramObject, paramView, 0);
    this.icon = paramImageView;
    this.title = paramTextView;
  }
}
