/*
 * Holds the views of the add-wallet sheet: a close icon, three top-level entry cards, a container
 * group and one card per named wallet. The constructor only copies references. Every card is a
 * MaterialCardView, so an argument out of order still compiles and silently binds the wrong card.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentAddWalletBinding extends ViewDataBinding {
  public final AppCompatImageView close;
  public final MaterialCardView rlParticleAuthWallet;
  public final MaterialCardView rlImportWallet;
  public final MaterialCardView rlConnectWallet;
  /**
   * evmWalletGroup is a container rather than a card, so whatever the layout nests in it can be
   * shown or hidden as one unit.
   */
  public final LinearLayout evmWalletGroup;
  /**
   * There are seven single-wallet cards, one field each, with no list over them. Adding a wallet
   * therefore means a new field, a new constructor parameter and a new assignment.
   */
  public final MaterialCardView metaMaskItem;
  public final MaterialCardView rainbowItem;
  public final MaterialCardView trustItem;
  public final MaterialCardView imTokenItem;
  public final MaterialCardView bitgetItem;
  public final MaterialCardView walletConnectItem;
  public final MaterialCardView phantomItem;

  protected FragmentAddWalletBinding(Object _bindingComponent, View _root, AppCompatImageView close, MaterialCardView rlParticleAuthWallet, MaterialCardView rlImportWallet, MaterialCardView rlConnectWallet, LinearLayout evmWalletGroup, MaterialCardView metaMaskItem, MaterialCardView rainbowItem, MaterialCardView trustItem, MaterialCardView imTokenItem, MaterialCardView bitgetItem, MaterialCardView walletConnectItem, MaterialCardView phantomItem) {
    super(_bindingComponent, _root, 0);
    this.close = close;
    this.rlParticleAuthWallet = rlParticleAuthWallet;
    this.rlImportWallet = rlImportWallet;
    this.rlConnectWallet = rlConnectWallet;
    this.evmWalletGroup = evmWalletGroup;
    this.metaMaskItem = metaMaskItem;
    this.rainbowItem = rainbowItem;
    this.trustItem = trustItem;
    this.imTokenItem = imTokenItem;
    this.bitgetItem = bitgetItem;
    this.walletConnectItem = walletConnectItem;
    this.phantomItem = phantomItem;
  }
}
