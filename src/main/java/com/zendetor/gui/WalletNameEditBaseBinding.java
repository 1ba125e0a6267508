/*
 * Holds typed, final references to the wallet-name edit views: the cancel button, close icon, name
 * field, container and confirm card. A subclass hands them in once through the constructor, so
 * callers reach each view without a lookup.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

public abstract class WalletNameEditBaseBinding extends ViewDataBinding {
  public final AppCompatButton btnCancel;
  public final AppCompatImageView close;
  public final AppCompatEditText etWalletName;
  public final FrameLayout container;
  public final MaterialCardView mcvConfirm;

  protected WalletNameEditBaseBinding(Object _bindingComponent, View _root, AppCompatButton btnCancel, AppCompatImageView close, AppCompatEditText etWalletName, FrameLayout container, MaterialCardView mcvConfirm) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, so no property change
    // triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.btnCancel = btnCancel;
    this.close = close;
    this.etWalletName = etWalletName;
    this.container = container;
    this.mcvConfirm = mcvConfirm;
  }
}
