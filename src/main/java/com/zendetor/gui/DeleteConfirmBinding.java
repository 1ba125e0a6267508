/*
 * Binds a layout with a FrameLayout root, a close image, and cancel and delete buttons, and passes
 * the buttons and close view to DualButtonBinding. The constructor maps five slots, casts them and
 * registers the root view. setVariable claims only variable id 7, and executeBindings just clears
 * the dirty flag, so this class sets no view properties from variables.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DeleteConfirmBinding
  extends DualButtonBinding
{
  public static final SparseIntArray         sViewsWithIds;
  public long                                mDirtyFlags = -1;

  static
  {
    SparseIntArray array = new SparseIntArray();
    sViewsWithIds = array;
    // Fills slots 2 to 4 by view id; slot 0 is the root, and slot 1 has no entry here and is
    // null-checked in the constructor.
    array.put(R.id.close, 2);
    array.put(R.id.btCancel, 3);
    array.put(R.id.btDelete, 4);
  }

  public DeleteConfirmBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, null, sViewsWithIds));
  }

  // Takes the views found by mapBindings, indexed as in sViewsWithIds.
  private DeleteConfirmBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    // The parent receives cancel (slot 3), delete (slot 4) and close (slot 2) in that order; a
    // wrong index gives the wrong view or a ClassCastException.
    super(paramDataBindingComponent, paramView, (AppCompatButton)bindings[3], (AppCompatButton)bindings[4], (AppCompatImageView)bindings[2]);
    if (bindings[1] != null)
    {
      ImageView imageView = (ImageView)bindings[1];
    }
    ((FrameLayout)bindings[0]).setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // 2 is only a non-zero marker; hasPendingBindings tests nothing but whether it is 0.
      this.mDirtyFlags = 2;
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
    boolean bool = true;
    // Claims id 7 only and casts its value to String, so a value of another type throws
    // ClassCastException; any other id returns false.
    if (7 == paramInt)
    {
      String value = (String)paramObject;
    }
    else
    {
      bool = false;
    }
    return bool;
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
