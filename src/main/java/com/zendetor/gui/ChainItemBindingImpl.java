/*
 * Builds a ChainItemBinding from an inflated row. mapBindings puts the root at slot 0 and the
 * three id-mapped views at slots 1 to 3 of a 4-element array, and the private constructor casts
 * them and hands them up. The dirty flag is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings, each while holding this object's lock. No values are written to the
 * views.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ChainItemBindingImpl extends ChainItemBinding {
  /**
   * These slot numbers decide which array index each view lands in, so the casts in the private
   * constructor must follow them.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivChainIcon, 1);
    sViewsWithIds.put(R.id.tvChainName, 2);
    sViewsWithIds.put(R.id.ivSelectStatus, 3);
  }

  public ChainItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
  }

  private ChainItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow ChainItemBinding's order of icon, status and name, so the slots read are 1,
    // 3, 2.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves the flag at 0x1 and requests a rebind for the first pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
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
    // Returns false because no observable is registered.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
