/*
 * Abstract data-binding base for a wallet item layout that exposes no views and passes a local
 * field count of 0, so it observes no fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemWalletBaseBinding extends ViewDataBinding {
  public ItemWalletBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
