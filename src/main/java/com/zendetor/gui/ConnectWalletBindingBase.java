/*
 * Holds the views of a connect-wallet sheet: an icon, the host text, an avatar, the wallet name
 * and address, a close icon, and cancel and connect buttons. The constructor copies each view into
 * its field and registers nothing with the base class.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.zendetor.gui.view.BlockiesIdenticon;

public abstract class ConnectWalletBindingBase extends ViewDataBinding {
  public final AppCompatButton btCancel;
  public final AppCompatButton btConnect;
  public final AppCompatImageView close;
  public final ImageView icon;
  /**
   * avatar is typed as BlockiesIdenticon rather than ImageView, so callers reach that view's own
   * methods without a cast.
   */
  public final BlockiesIdenticon avatar;
  public final TextView walletName;
  public final TextView walletAddress;
  public final TextView hostText;

  protected ConnectWalletBindingBase(Object _bindingComponent, View _root, AppCompatButton btCancel, AppCompatButton btConnect, AppCompatImageView close, ImageView icon, BlockiesIdenticon avatar, TextView walletName, TextView walletAddress, TextView hostText) {
    super(_bindingComponent, _root, 0);
    this.btCancel = btCancel;
    this.btConnect = btConnect;
    this.close = close;
    this.icon = icon;
    this.avatar = avatar;
    this.walletName = walletName;
    this.walletAddress = walletAddress;
    this.hostText = hostText;
  }
}
