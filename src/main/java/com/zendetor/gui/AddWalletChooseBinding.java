/*
 * Gives screen code typed, final references to one layout's views: a close image, a frame
 * container, five icon images, a linear layout and seven material cards. A concrete subclass finds
 * the views and passes them, in field order, to the protected constructor, which stores each once.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

public abstract class AddWalletChooseBinding extends ViewDataBinding {
  public final AppCompatImageView close;
  public final FrameLayout container;
  public final ImageView icBitkeep;
  public final ImageView icImtoken;
  public final ImageView icMetamask;
  public final ImageView icPhantom;
  public final ImageView icRainbow;
  /**
   * Five of the seven cards have a matching icon field; rlTrust and rlWalletConnect have none
   * here, so code that sets card icons has no field to use for those two.
   */
  public final LinearLayout llEvmChain;
  public final MaterialCardView rlBitKeep;
  public final MaterialCardView rlImToken;
  public final MaterialCardView rlMetaMask;
  public final MaterialCardView rlPhantom;
  public final MaterialCardView rlRainbow;
  public final MaterialCardView rlTrust;
  public final MaterialCardView rlWalletConnect;

  protected AddWalletChooseBinding(Object _bindingComponent, View _root, AppCompatImageView close, FrameLayout container, ImageView icBitkeep, ImageView icImtoken, ImageView icMetamask, ImageView icPhantom, ImageView icRainbow, LinearLayout llEvmChain, MaterialCardView rlBitKeep, MaterialCardView rlImToken, MaterialCardView rlMetaMask, MaterialCardView rlPhantom, MaterialCardView rlRainbow, MaterialCardView rlTrust, MaterialCardView rlWalletConnect) {
    // Passing 0 observable local fields means the binding tracks no observable objects itself.
    super(_bindingComponent, _root, 0);
    this.close = close;
    this.container = container;
    this.icBitkeep = icBitkeep;
    this.icImtoken = icImtoken;
    this.icMetamask = icMetamask;
    this.icPhantom = icPhantom;
    this.icRainbow = icRainbow;
    this.llEvmChain = llEvmChain;
    this.rlBitKeep = rlBitKeep;
    this.rlImToken = rlImToken;
    this.rlMetaMask = rlMetaMask;
    this.rlPhantom = rlPhantom;
    this.rlRainbow = rlRainbow;
    this.rlTrust = rlTrust;
    this.rlWalletConnect = rlWalletConnect;
  }
}
