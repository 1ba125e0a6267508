/*
 * Holds the views of a switch-chain sheet: from and to chain icons and names, the host text, an
 * icon, a close icon, and cancel and connect buttons. The constructor is a plain field copy.
 * tvFromChain, tvToChain and tvHost share a type, so only argument position keeps the source chain
 * out of the target field.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ConnectSwitchChainBinding extends ViewDataBinding {
  public final AppCompatButton btCancel;
  public final AppCompatButton btConnect;
  public final AppCompatImageView close;
  public final ImageView icon;
  public final ImageView ivFromChain;
  public final ImageView ivToChain;
  public final TextView tvFromChain;
  public final TextView tvToChain;
  public final TextView tvHost;

  protected ConnectSwitchChainBinding(Object _bindingComponent, View _root, AppCompatButton btCancel, AppCompatButton btConnect, AppCompatImageView close, ImageView icon, ImageView ivFromChain, ImageView ivToChain, TextView tvFromChain, TextView tvToChain, TextView tvHost) {
    super(_bindingComponent, _root, 0);
    this.btCancel = btCancel;
    this.btConnect = btConnect;
    this.close = close;
    this.icon = icon;
    this.ivFromChain = ivFromChain;
    this.ivToChain = ivToChain;
    this.tvFromChain = tvFromChain;
    this.tvToChain = tvToChain;
    this.tvHost = tvHost;
  }
}
