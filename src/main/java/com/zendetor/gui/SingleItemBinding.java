/*
 * Base binding for layouts that expose only their root, with no observable fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleItemBinding extends ViewDataBinding {
   public SingleItemBinding(Object bindingComponent, View root) {
      super(bindingComponent, root, 0);
   }
}
