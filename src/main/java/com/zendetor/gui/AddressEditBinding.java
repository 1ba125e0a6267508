/*
 * Connects an address-editing layout to the view fields held by BaseTopBinding. The public
 * constructor walks the view tree once with mapBindings, which uses sViewsWithIds to put each view
 * at a fixed slot of a 16-element array, and the private constructor hands those slots to the base
 * class. The only state is mDirtyFlags, always read and written while holding this object's lock.
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

public final class AddressEditBinding extends BaseTopBinding {
  /**
   * Maps layout ids to array slots. Slots 0 and 1 are not in this table: the constructor reads
   * slot 0 as the root RelativeLayout and treats slot 1 as optional.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.iv_icon, 5);
    sViewsWithIds.put(R.id.tvAddressTips, 6);
    sViewsWithIds.put(R.id.mcvAddress, 7);
    sViewsWithIds.put(R.id.etAddress, 8);
    sViewsWithIds.put(R.id.iv_scan, 9);
    sViewsWithIds.put(R.id.tv_address_error, 10);
    sViewsWithIds.put(R.id.mcvName, 11);
    sViewsWithIds.put(R.id.etName, 12);
    sViewsWithIds.put(R.id.btDelete, 13);
    sViewsWithIds.put(R.id.mcvSave, 14);
    sViewsWithIds.put(R.id.btSave, 15);
  }

  public AddressEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // The count 16 sizes the array, so an id added with slot 16 or higher would also need this
    // count raised.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
  }

  private AddressEditBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order must follow BaseTopBinding's constructor. Each cast throws ClassCastException
    // if the layout holds a different view type at that slot.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatButton) bindings[13]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (com.google.android.material.card.MaterialCardView) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[11]
        , (com.google.android.material.card.MaterialCardView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    // Views not kept by the base binding are still type-checked
    TextView saveText = (TextView) bindings[15];
    Toolbar toolbar = (Toolbar) bindings[2];
    // Slot 1 may be null, so it is only cast when present.
    if (bindings[1] != null) {
      ImageView toolbarIcon = (ImageView) bindings[1];
    }
    ((RelativeLayout) bindings[0]).setTag(null);
    // Registers this binding on the root view, whose own tag was cleared just before.
    setRootTag(root);
    // Marks the binding dirty so the first rebind pass runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single flag this class uses for a full rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending, including the all-ones value the field holds before
      // the constructor's invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole binding pass; no view is updated here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
