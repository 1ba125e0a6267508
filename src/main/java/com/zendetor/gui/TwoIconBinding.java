/*
 * Base binding that keeps a back icon and an action icon from its layout.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoIconBinding extends ViewDataBinding {
   public final AppCompatImageView actionIcon;
   public final AppCompatImageView backIcon;

   /**
    * Takes the back icon before the action icon, the reverse of field order.
    */
   public TwoIconBinding(Object bindingComponent, View root, AppCompatImageView backIcon, AppCompatImageView actionIcon) {
      super(bindingComponent, root, 0);
      this.backIcon = backIcon;
      this.actionIcon = actionIcon;
   }
}
