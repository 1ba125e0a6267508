/*
 * Holds the views of a wallet sheet: two action buttons, a close icon, the wallet icon, the info
 * card, and the address and name texts. The constructor copies each argument into its field in the
 * order given. tvAddress and tvWalletName share a type, so swapping them at a call site compiles
 * but shows the name where the address belongs.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

public abstract class ChangeWalletNameBinding extends ViewDataBinding {
  public final AppCompatButton btExportPrivateKey;
  public final AppCompatButton btLogout;
  public final AppCompatImageView btClose;
  public final ImageView ivWalletIcon;
  public final MaterialCardView rlWalletInfo;
  public final TextView tvAddress;
  public final TextView tvWalletName;

  protected ChangeWalletNameBinding(Object _bindingComponent, View _root, AppCompatButton btExportPrivateKey, AppCompatButton btLogout, AppCompatImageView btClose, ImageView ivWalletIcon, MaterialCardView rlWalletInfo, TextView tvAddress, TextView tvWalletName) {
    super(_bindingComponent, _root, 0);
    this.btExportPrivateKey = btExportPrivateKey;
    this.btLogout = btLogout;
    this.btClose = btClose;
    this.ivWalletIcon = ivWalletIcon;
    this.rlWalletInfo = rlWalletInfo;
    this.tvAddress = tvAddress;
    this.tvWalletName = tvWalletName;
  }
}
