/*
 * Binds a layout made of a single FrameLayout with no other mapped views, and exposes it as frame
 * through FrameLayoutBinding. The binding only tracks whether a rebind is pending: setVariable
 * accepts every id, and executeBindings clears the dirty flag.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EmptyFrameBinding
  extends FrameLayoutBinding
{
  public long                                mDirtyFlags = -1;

  public EmptyFrameBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // A count of 1 with no include or id tables yields just the root, in slot 0.
    super(paramDataBindingComponent, paramView, (FrameLayout)ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 1, null, null)[0]);
    this.frame.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0)
        return true;
      return false;
    }
  }

  @Override
  public final boolean setVariable(int paramInt, Object paramObject)
  {
    return true;
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0;
    }
  }
}
