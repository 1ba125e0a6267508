/*
 * Abstract binding for one wallet activity row: a card with an icon, a status image and text views
 * for title, address, amount, status and time, plus a TransInfoEvm variable. A subclass implements
 * setTransInfo. inflate builds the binding from pn_item_wallet_activity_evm with the default
 * binding component.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.TransInfoEvm;

public abstract class WalletActivityEvmItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the row's transaction info; setTransInfo accepts null, so code that reads this field has
   * to allow for it.
   */
  public TransInfoEvm mTransInfo;

  public WalletActivityEvmItemBinding(Object _bindingComponent, View _root,
      ImageView ivIcon, AppCompatImageView ivStatus, MaterialCardView cardView, TextView tvAddress,
      TextView tvAmount, TextView tvStatus, TextView tvTime, TextView tvTitle) {
    // Zero observed local-field slots, so the row watches no observable.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.ivIcon = ivIcon;
    this.ivStatus = ivStatus;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setTransInfo(@Nullable TransInfoEvm transInfo);

  @NonNull
  public static WalletActivityEvmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // attachToParent is false, so root supplies only layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<WalletActivityEvmItemBinding>inflateInternal(inflater, R.layout.pn_item_wallet_activity_evm, root, false, DataBindingUtil.getDefaultComponent());
  }
}
