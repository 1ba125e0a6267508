/*
 * Binds a toolbar screen with a close icon, a title and a RecyclerView, plus an included
 * pn_view_center_no_record layout whose binding becomes headerBinding. The included binding is
 * registered as a contained child. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on both this binding and headerBinding. A change reported by the child
 * sets bit 1 of mDirtyFlags, while invalidateAll sets the value 2.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public final class NoRecordToolbarBinding
  extends ImageRecyclerBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray         sViewsWithIds;
  public long                                mDirtyFlags = -1;

  static
  {
    // Seven slots in all; the include sits inside the root (index 0), and its binding lands in
    // slot 2 under the given layout id.
    ViewDataBinding.IncludedLayouts layouts = sIncludes = new ViewDataBinding.IncludedLayouts(7);
    layouts.setIncludes(0, new String[] { "pn_view_center_no_record" }, new int[] { 2 }, new int[] { R.layout.pn_view_center_no_record });
    SparseIntArray array = new SparseIntArray();
    sViewsWithIds = array;
    // Fills slots 3 to 6 with the plain views; slot 1 has no entry and is null-checked in the
    // constructor.
    array.put(R.id.toolbar, 3);
    array.put(R.id.ivClose, 4);
    array.put(R.id.tvTitle, 5);
    array.put(R.id.recyclerView, 6);
  }

  public NoRecordToolbarBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 7, sIncludes, sViewsWithIds));
  }

  // Takes the views and the included binding found by mapBindings.
  private NoRecordToolbarBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    super(paramDataBindingComponent, paramView, (BaseTextBinding)bindings[2], (AppCompatImageView)bindings[4], (RecyclerView)bindings[6]);
    Toolbar toolbar = (Toolbar)bindings[3];
    TextView titleView = (TextView)bindings[5];
    // Marks headerBinding as contained by this binding, so a rebind the header requests is routed
    // to this binding.
    setContainedBinding(super.headerBinding);
    ((RelativeLayout)bindings[0]).setTag(null);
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
      this.mDirtyFlags = 2;
    }
    // Invalidates the header before the single rebind request, so both bindings are dirty when
    // executeBindings runs.
    super.headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0)
        return true;
    }
    // Checked outside the lock and after this binding's own flags, so a dirty header alone still
    // reports pending work.
    if (super.headerBinding.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public final boolean setVariable(int paramInt, Object paramObject)
  {
    return true;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Forwards the owner, so LiveData in the included layout follows the same lifecycle as this
    // binding.
    super.headerBinding.setLifecycleOwner(paramLifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Handles only local field 0. With property id 0 it sets bit 1 and reports a change; for
    // example, flags of 0 become 1, so hasPendingBindings turns true. Any other field or property
    // id returns false.
    if (paramInt1 != 0)
    {
      return false;
    }
    BaseTextBinding binding = (BaseTextBinding)paramObject;
    boolean bool;
    if (paramInt2 == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1;
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0;
    }
    // Runs the header's pending bindings after clearing this binding's flags, so one
    // executeBindings call covers both layouts.
    ViewDataBinding.executeBindingsOn(super.headerBinding);
  }
}
