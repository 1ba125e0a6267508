/*
 * Abstract data binding base for a key import screen. It keeps seven views as final fields filled
 * once by a subclass constructor: a close icon, the chain icon, an address row with its text, and
 * text views for the key and the name.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.zendetor.gui.view.customview.ShapeRelativeLayout;
import com.zendetor.gui.view.customview.ShapeTextView;

public abstract class PrivateKeyImportBaseBinding extends ViewDataBinding {
  public final AppCompatImageView close;
  public final FrameLayout rootLayout;
  public final ImageView ivChainIcon;
  public final ShapeRelativeLayout rlAddress;
  public final ShapeTextView tvAddress;
  public final TextView tvPrivateKey;
  public final TextView tvName;

  protected PrivateKeyImportBaseBinding(Object _bindingComponent, View _root, AppCompatImageView close, FrameLayout rootLayout, ImageView ivChainIcon, ShapeRelativeLayout rlAddress, ShapeTextView tvAddress, TextView tvPrivateKey, TextView tvName) {
    // Zero local observable fields, so the base class tracks no changes for this binding.
    super(_bindingComponent, _root, 0);
    this.close = close;
    this.rootLayout = rootLayout;
    this.ivChainIcon = ivChainIcon;
    this.rlAddress = rlAddress;
    this.tvAddress = tvAddress;
    this.tvPrivateKey = tvPrivateKey;
    this.tvName = tvName;
  }
}
