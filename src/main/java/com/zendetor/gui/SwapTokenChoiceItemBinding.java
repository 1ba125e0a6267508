/*
 * Holds the icon and name views for one token entry in a swap token chooser. It also keeps two
 * data variables, a token rate row and a TokenListViewModel2, which implementations receive
 * through the abstract setters. The static inflate builds the binding from its layout resource
 * using the default binding component.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate;

public abstract class SwapTokenChoiceItemBinding extends ViewDataBinding {
   public final ImageView tokenIcon;
   public final TextView tokenName;
   /**
    * Not final; implementations replace these values each time the entry is rebound.
    */
   public SplTokenJoinTokenInfoRate tokenRate;
   public TokenListViewModel2 tokenInfo;

   public SwapTokenChoiceItemBinding(DataBindingComponent bindingComponent, View root, ImageView tokenIcon, TextView tokenName) {
      super(bindingComponent, root, 0);
      this.tokenIcon = tokenIcon;
      this.tokenName = tokenName;
   }

   public static SwapTokenChoiceItemBinding inflate(LayoutInflater inflater, ViewGroup root) {
      // The parent only supplies layout parameters, and adding the view to it is left to the
      // caller.
      boolean attachToParent = false;
      DataBindingComponent component = DataBindingUtil.getDefaultComponent();
      // The cast succeeds only if the binding made for this layout resource extends this class.
      return (SwapTokenChoiceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pn_item_wallet_choice_swap_token, root, attachToParent, component);
   }

   /**
    * Implementations receive the rate row whose data the entry shows.
    */
   public abstract void setTokenRate(SplTokenJoinTokenInfoRate tokenRate);

   /**
    * Implementations receive the view model paired with the rate for this entry.
    */
   public abstract void setTokenInfo(TokenListViewModel2 tokenInfo);
}
