/*
 * Builds a QrCodeDialogBinding from a dialog's view tree. mapBindings fills a 4-slot array with
 * the root FrameLayout at slot 0 and the close icon and QR image at slots 2 and 3. setVariable
 * accepts variable id 7 and returns false for every other id. The dirty flag is set to 0x2 by
 * invalidateAll and cleared by executeBindings, both while holding this object's lock.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class QrCodeDialogBindingImpl extends QrCodeDialogBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 2);
    sViewsWithIds.put(R.id.ivQr, 3);
  }

  public QrCodeDialogBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
  }

  private QrCodeDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root view, is passed as rootLayout, and its tag is cleared just below.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        );
    this.rootLayout.setTag(null);
    // Slot 1 has no entry in sViewsWithIds and may be null, so it is cast only when present.
    if (bindings[1] != null) {
      ImageView boundImage = (ImageView) (View) bindings[1];
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This class uses 0x2 as its full-rebind flag, where the other bindings in this package
        // use 0x1.
        mDirtyFlags = 0x2L;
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
    // Id 7 is imageURI in BindingVariables. A value that is not a String throws
    // ClassCastException, and any other id returns false.
    switch (variableId) {
      case 7:
        String imageUri = (String) variable;
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so field changes never request a rebind.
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
