/*
 * Abstract data-binding base whose only exposed view is a RelativeLayout, with a local field count
 * of 0; SimpleRelativeBinding2 extends it.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeRootBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public RelativeRootBinding(Object _bindingComponent, View _root,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
