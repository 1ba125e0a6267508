package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a page's container and the binding of an included layout, whose changes the implementation
 * tracks through the one local field slot passed upward.
 */
public abstract class ReturnHomeBinding extends ViewDataBinding {
   public final NoRecordCenterBinding includedBinding;
   public final RelativeLayout container;

   public ReturnHomeBinding(DataBindingComponent bindingComponent, View root, NoRecordCenterBinding includedBinding, RelativeLayout container) {
      super(bindingComponent, root, 1);
      this.includedBinding = includedBinding;
      this.container = container;
   }
}
