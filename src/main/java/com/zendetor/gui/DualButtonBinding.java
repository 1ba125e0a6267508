/*
 * Holds the views of a dialog-style layout with left and right buttons and a close icon, fixed
 * after construction.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBinding extends ViewDataBinding {
   public final AppCompatButton leftButton;
   public final AppCompatButton rightButton;
   public final AppCompatImageView closeIcon;

   public DualButtonBinding(DataBindingComponent bindingComponent, View root, AppCompatButton leftButton, AppCompatButton rightButton, AppCompatImageView closeIcon) {
      // The 0 declares no observed local fields for this binding.
      super(bindingComponent, root, 0);
      this.leftButton = leftButton;
      this.rightButton = rightButton;
      this.closeIcon = closeIcon;
   }
}
