/*
 * Base for a layout binding that exposes no view fields and observes no local fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WalletItemBaseBinding extends ViewDataBinding {
   public WalletItemBaseBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
   }
}
