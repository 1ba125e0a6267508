/*
 * Binds a wallet import layout under a FrameLayout root: chain icon, wallet name, address row and
 * text, private key text and a close icon, all handed to PrivateKeyImportBaseBinding. The
 * constructor maps nine slots and registers the root view. setVariable claims only id 7, as a
 * String, and executeBindings just clears the dirty flag, so this class writes no view contents.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.view.customview.ShapeRelativeLayout;
import com.zendetor.gui.view.customview.ShapeTextView;

public final class PrivateKeyImportBinding
  extends PrivateKeyImportBaseBinding
{
  public static final SparseIntArray         sViewsWithIds;
  public long                                mDirtyFlags = -1;

  static
  {
    SparseIntArray array = new SparseIntArray();
    sViewsWithIds = array;
    // Fills slots 2 to 8 by view id; slot 0 is the root, and slot 1 has no entry here and is
    // null-checked in the constructor.
    array.put(R.id.ivChainIcon, 2);
    array.put(R.id.tvWalletName, 3);
    array.put(R.id.close, 4);
    array.put(R.id.rlAddress, 5);
    array.put(R.id.tvAddress, 6);
    array.put(R.id.rlImportWallet, 7);
    array.put(R.id.tvPrivateKey, 8);
  }

  public PrivateKeyImportBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 9, null, sViewsWithIds));
  }

  // Takes the views found by mapBindings, indexed as in sViewsWithIds.
  private PrivateKeyImportBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    // The arguments follow the parent constructor's order, not slot order: close (4), root (0),
    // chain icon (2), address row (5), address (6), private key (8), wallet name (3).
    super(paramDataBindingComponent, paramView, (AppCompatImageView)bindings[4], (FrameLayout)bindings[0], (ImageView)bindings[2],
        (ShapeRelativeLayout)bindings[5], (ShapeTextView)bindings[6], (TextView)bindings[8], (TextView)bindings[3]);
    ShapeRelativeLayout importWalletLayout = (ShapeRelativeLayout)bindings[7];
    this.rootLayout.setTag(null);
    if (bindings[1] != null)
    {
      ImageView imageView = (ImageView)bindings[1];
    }
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // A non-zero marker; hasPendingBindings tests only whether it is 0.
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
    // ClassCastException; other ids return false.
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
