/*
 * Gives screen code typed, final references to one layout's views: two edit fields, a button,
 * three image views, three material cards, a relative layout and a text view. A concrete binding
 * subclass looks the views up and hands each to the protected constructor, which stores it once.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is public and final, assigned exactly once in the constructor below, so callers read
 * the views directly but can never swap one for another.
 */
public abstract class AbstractPrivateKeyLoginBinding extends ViewDataBinding {
  public final AppCompatButton btLogin;
  public final AppCompatEditText etPrivateKey;
  public final AppCompatEditText etWalletName;
  public final AppCompatImageView ivArrow;
  public final ImageView ivChainIcon;
  public final AppCompatImageView ivBack;
  public final MaterialCardView cardPrivateKey;
  public final MaterialCardView cardWalletName;
  public final MaterialCardView rlChooseNetwork;
  public final RelativeLayout contentLayout;
  public final TextView tvChainName;

  protected AbstractPrivateKeyLoginBinding(Object _bindingComponent, View _root, AppCompatButton btLogin, AppCompatEditText etPrivateKey, AppCompatEditText etWalletName, AppCompatImageView ivArrow, ImageView ivChainIcon, AppCompatImageView ivBack, MaterialCardView cardPrivateKey, MaterialCardView cardWalletName, MaterialCardView rlChooseNetwork, RelativeLayout contentLayout, TextView tvChainName) {
    // The 0 is the count of observable local fields, so this binding keeps no listeners on
    // observable objects of its own.
    super(_bindingComponent, _root, 0);
    this.btLogin = btLogin;
    this.etPrivateKey = etPrivateKey;
    this.etWalletName = etWalletName;
    this.ivArrow = ivArrow;
    this.ivChainIcon = ivChainIcon;
    this.ivBack = ivBack;
    this.cardPrivateKey = cardPrivateKey;
    this.cardWalletName = cardWalletName;
    this.rlChooseNetwork = rlChooseNetwork;
    this.contentLayout = contentLayout;
    this.tvChainName = tvChainName;
  }
}
