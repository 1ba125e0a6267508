/*
 * Binds a token send screen with a ConstraintLayout root. The screen has a toolbar with close and
 * title, a total row with an option icon, a list, a destination card with address input, address
 * book and scan icons, a didRecyclerView list with recent and click-to-add labels, and a send card
 * in a bottom group. Twenty-one slots are mapped; seventeen go to WalletSelectBaseBinding and four
 * are cast locally. The binding holds no variables, so after construction it only tracks whether a
 * rebind is pending.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class SendTokenBinding
  extends WalletSelectBaseBinding
{
  public static final SparseIntArray         sViewsWithIds;
  public long                                mDirtyFlags = -1;

  static
  {
    SparseIntArray array = new SparseIntArray();
    sViewsWithIds = array;
    // Slot numbers 1 to 20 match the casts in the private constructor; slot 0 is the root, which
    // has no entry here.
    array.put(R.id.powerby, 1);
    array.put(R.id.toolbar, 2);
    array.put(R.id.ivClose, 3);
    array.put(R.id.tvTitle, 4);
    array.put(R.id.total, 5);
    array.put(R.id.recyclerView, 6);
    array.put(R.id.rlTotal, 7);
    array.put(R.id.tvTotal, 8);
    array.put(R.id.ivOpt, 9);
    array.put(R.id.llTo, 10);
    array.put(R.id.didRecyclerView, 11);
    array.put(R.id.mcvTo, 12);
    array.put(R.id.iv_address_book, 13);
    array.put(R.id.iv_scan, 14);
    array.put(R.id.etAddress, 15);
    array.put(R.id.tv_recent, 16);
    array.put(R.id.tv_click_to_add, 17);
    array.put(R.id.mcvSend, 18);
    array.put(R.id.btSend, 19);
    array.put(R.id.bottomGroup, 20);
  }

  public SendTokenBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 21, null, sViewsWithIds));
  }

  // Takes the views found by mapBindings, indexed as in sViewsWithIds.
  private SendTokenBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    // The arguments follow the parent constructor's order, for example bottomGroup (20) first,
    // then the root (0) and didRecyclerView (11); a wrong index gives the wrong view or a
    // ClassCastException.
    super(paramDataBindingComponent, paramView, (Group)bindings[20], (ConstraintLayout)bindings[0], (RecyclerView)bindings[11],
        (EditText)bindings[15], (AppCompatImageView)bindings[13], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[9],
        (AppCompatImageView)bindings[14], (LinearLayout)bindings[10], (MaterialCardView)bindings[18], (RecyclerView)bindings[6],
        (RelativeLayout)bindings[7], (TextView)bindings[5], (TextView)bindings[17], (TextView)bindings[16], (TextView)bindings[4],
        (TextView)bindings[8]);
    TextView sendButton = (TextView)bindings[19];
    MaterialCardView toCard = (MaterialCardView)bindings[12];
    if (bindings[1] != null)
    {
      ImageView poweredBy = (ImageView)bindings[1];
    }
    Toolbar toolbar = (Toolbar)bindings[2];
    this.layoutRoot.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Any non-zero value works here; hasPendingBindings only compares against 0.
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
    // Reports every id as set, though no variable is stored.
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
