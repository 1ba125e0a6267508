/*
 * Declares the three views of a chain list row as final fields set once by the constructor: an
 * icon, a selection-status image and a name. ChainItemBindingImpl supplies them from a mapped view
 * tree.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ChainItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final AppCompatImageView ivSelectStatus;

  @NonNull
  public final TextView tvChainName;

  public ChainItemBinding(Object _bindingComponent, View _root,
      ImageView ivChainIcon, AppCompatImageView ivSelectStatus, TextView tvChainName) {
    // The 0 tells the base class that no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.ivChainIcon = ivChainIcon;
    this.ivSelectStatus = ivSelectStatus;
    this.tvChainName = tvChainName;
  }
}
