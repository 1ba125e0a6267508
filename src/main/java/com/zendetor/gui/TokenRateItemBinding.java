/*
 * Abstract binding for the pn_item_wallet_choice_swap_token item layout. It exposes an icon view
 * and a name view, plus two variables, a PairedQueueViewModel and a SplTokenJoinTokenInfoRate,
 * which concrete subclasses store through the abstract setters. inflate creates an instance using
 * the default binding component.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate;

public abstract class TokenRateItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView nameView;

  public PairedQueueViewModel mTokenInfo;

  public SplTokenJoinTokenInfoRate mRateInfo;

  public TokenRateItemBinding(Object _bindingComponent, View _root,
      ImageView iconView, TextView nameView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.nameView = nameView;
  }

  public abstract void setTokenInfo(PairedQueueViewModel tokenInfo);

  public abstract void setRateInfo(SplTokenJoinTokenInfoRate rateInfo);

  public static TokenRateItemBinding inflate(LayoutInflater inflater, ViewGroup root) {
    // The false flag leaves the new view unattached to root, and root only supplies the layout
    // parameters; the cast relies on the layout producing a TokenRateItemBinding.
    return (TokenRateItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pn_item_wallet_choice_swap_token, root, false, DataBindingUtil.getDefaultComponent());
  }
}
