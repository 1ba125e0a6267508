/*
 * Base binding for one EVM transaction row, exposing a token icon, a status icon and name, amount,
 * time and value texts, plus the transaction and wallet objects for the row. inflate builds it
 * from the pn_item_wallet_token_trans_evm layout with the default binding component, and
 * subclasses supply the two bind methods that receive those objects.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.api.infrastructure.db.table.TransInfoEvm;

public abstract class TransEvmItemBinding extends ViewDataBinding {
   public final TextView amountText;
   public final TextView nameText;
   public final AppCompatImageView statusIcon;
   public final TextView timeText;
   public final ImageView tokenIcon;
   public final TextView valueText;
   /**
    * The constructor does not set these two fields, so each stays null until assigned.
    */
   public TransInfoEvm transInfo;
   public ProviderViewModel walletInfo;

   public TransEvmItemBinding(Object bindingComponent, View root, ImageView tokenIcon, AppCompatImageView statusIcon, TextView nameText, TextView amountText, TextView timeText, TextView valueText) {
      super(bindingComponent, root, 0);
      this.tokenIcon = tokenIcon;
      this.statusIcon = statusIcon;
      this.nameText = nameText;
      this.amountText = amountText;
      this.timeText = timeText;
      this.valueText = valueText;
   }

   public static TransEvmItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // Passing false leaves the row unattached, so the caller adds it to parent; the cast throws
      // if the layout yields another binding type.
      return (TransEvmItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pn_item_wallet_token_trans_evm, parent, false, DataBindingUtil.getDefaultComponent());
   }

   public abstract void bindTransInfo(TransInfoEvm transInfo);

   public abstract void bindWalletInfo(ProviderViewModel walletInfo);
}
