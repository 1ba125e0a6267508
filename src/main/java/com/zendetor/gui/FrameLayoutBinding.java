/*
 * Abstract binding base that exposes one FrameLayout as frame, fixed at construction, with no
 * observed fields.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding
  extends ViewDataBinding
{
  public final FrameLayout frame;

  public FrameLayoutBinding(Object paramObject, View paramView, FrameLayout paramFrameLayout)
  {
    super(paramObject, paramView, 0);
    this.frame = paramFrameLayout;
  }
}
