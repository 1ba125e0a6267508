/*
 * Binds a layout whose root is a NestedScrollView holding two MaterialCardView cards, and hands
 * the cards to CardPairBinding. The public constructor maps the view tree into a three-slot array,
 * and the private one casts the slots and registers the root. After that the binding keeps only a
 * dirty flag, because it applies no variables to views.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class BatchSendBinding
  extends CardPairBinding
{
  /**
   * Maps each card's view id to its slot in the mapBindings array; slot 0 is the root view, which
   * has no entry here.
   */
  public static final SparseIntArray         sViewsWithIds;
  /**
   * Starts with all bits set, so a new binding reads as pending; the constructor's invalidateAll
   * then replaces it with 1.
   */
  public long                                mDirtyFlags = -1;

  static
  {
    SparseIntArray array = new SparseIntArray();
    sViewsWithIds = array;
    array.put(R.id.mcvNFTBatchSend, 1);
    array.put(R.id.mcvTokenBatchSend, 2);
  }

  public BatchSendBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, sViewsWithIds));
  }

  // Takes the views found by mapBindings, indexed as in sViewsWithIds.
  private BatchSendBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    // Slot 1 is mcvNFTBatchSend and slot 2 is mcvTokenBatchSend, so they become cardFirst and
    // cardSecond in that order.
    super(paramDataBindingComponent, paramView, (MaterialCardView)bindings[1], (MaterialCardView)bindings[2]);
    ((NestedScrollView)bindings[0]).setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Any non-zero value means pending; executeBindings resets it to 0.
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
    // Reports every variable id as accepted, though nothing is stored.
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
