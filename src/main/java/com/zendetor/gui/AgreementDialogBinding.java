/*
 * Binds an agreement dialog layout to the views held by NormalDialogBinding. mapBindings fills a
 * 7-slot array from sViewsWithIds, and the private constructor passes the agree and cancel cards,
 * the content text, the close icon and the title to the base class. mDirtyFlags, guarded by this
 * object's lock, is the only state: invalidateAll sets it to 0x1 and requests a rebind, and
 * executeBindings resets it to zero.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class AgreementDialogBinding extends NormalDialogBinding {
  /**
   * Slot 0 is the root RelativeLayout, so the ids use slots 1 through 6, all below the array size
   * of 7.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.rl_content, 3);
    sViewsWithIds.put(R.id.content, 4);
    sViewsWithIds.put(R.id.btnCancel, 5);
    sViewsWithIds.put(R.id.btn_agree, 6);
  }

  public AgreementDialogBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View view) {
    // Any id added to sViewsWithIds must use a slot below this count of 7.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
  }

  private AgreementDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 6 and 5 come first because the base constructor takes the agree card before the cancel
    // card.
    super(bindingComponent, root
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The content container is not kept by the base binding but is still type-checked
    RelativeLayout contentLayout = (RelativeLayout) bindings[3];
    ((RelativeLayout) bindings[0]).setTag(null);
    // Ties the binding to the root view after the root's tag is cleared.
    setRootTag(root);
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
      // True from construction until executeBindings has run.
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
    // Nothing is observed, so this never schedules a rebind.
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
