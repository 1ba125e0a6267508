/*
 * Adapts an ActionBinding into a Kotlin no-argument function whose invoke runs it and returns
 * null.
 */
package com.zendetor.gui;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public final class ViewModelCallback implements Function0 {
   public final ViewDataBinding binding;

   public ViewModelCallback(ActionBinding binding) {
      // The argument must also be a ViewDataBinding, or this cast throws.
      this.binding = (ViewDataBinding)binding;
   }

   @Override
   public final Object invoke() {
      ActionBinding binding = (ActionBinding)this.binding;
      binding.run();
      return null;
   }
}
