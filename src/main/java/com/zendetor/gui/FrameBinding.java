/*
 * Base binding that keeps one FrameLayout as container; QrImageDialogBinding passes its root view
 * there.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
   public final FrameLayout container;

   public FrameBinding(Object bindingComponent, View root, FrameLayout container) {
      // The 0 tells ViewDataBinding there are no observable fields.
      super(bindingComponent, root, 0);
      this.container = container;
   }
}
