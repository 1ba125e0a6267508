/*
 * Binds a FrameLayout holding a SmartRefreshLayout around a RecyclerView, and passes both to
 * RefreshRecyclerBaseBinding. It maps three slots and registers the root view. After that it keeps
 * only a dirty flag: no variables are applied, and executeBindings just clears the flag.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecyclerRefreshBinding
  extends RefreshRecyclerBaseBinding
{
  public static final SparseIntArray         sViewsWithIds;
  public long                                mDirtyFlags = -1;

  static
  {
    SparseIntArray array = new SparseIntArray();
    sViewsWithIds = array;
    // Slot 1 is the refresh layout and slot 2 is the list; slot 0 is the root.
    array.put(R.id.smartRefresh, 1);
    array.put(R.id.recyclerView, 2);
  }

  public RecyclerRefreshBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, sViewsWithIds));
  }

  // Takes the views found by mapBindings, indexed as in sViewsWithIds.
  private RecyclerRefreshBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    // The parent takes the list before the refresh layout, the reverse of slot order.
    super(paramDataBindingComponent, paramView, (RecyclerView)bindings[2], (SmartRefreshLayout)bindings[1]);
    ((FrameLayout)bindings[0]).setTag(null);
    setRootTag(paramView);
    // Leaves the binding pending so that the scheduled rebind runs executeBindings, which resets
    // mDirtyFlags to 0.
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
    // Accepts any id and stores nothing.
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
