/*
 * Declares a dialog's close icon, root frame and QR image as final view fields.
 * QrCodeDialogBindingImpl fills them and takes the root frame from slot 0 of its mapped array.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class QrCodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView qrImage;

  public QrCodeDialogBinding(Object _bindingComponent, View _root,
      AppCompatImageView close, FrameLayout rootLayout, ImageView qrImage) {
    // Zero observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.close = close;
    this.rootLayout = rootLayout;
    this.qrImage = qrImage;
  }
}
