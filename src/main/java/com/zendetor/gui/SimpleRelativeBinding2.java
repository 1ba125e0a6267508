/*
 * Concrete binding for a layout whose only mapped view is its RelativeLayout root. It has no
 * variables, so binding comes down to one dirty bit: invalidateAll sets it, and executeBindings
 * clears it without updating any view.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class SimpleRelativeBinding2 extends RelativeRootBinding {
  public long dirtyFlags = -1;

  public SimpleRelativeBinding2(DataBindingComponent bindingComponent, View root) {
    // With one slot, mapBindings returns only the root at index 0, which is why no includes or
    // view id map are passed.
    super(bindingComponent, root
        , (android.widget.RelativeLayout) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    // Clears the tag that mapBindings used to find the root, then setRootTag links the root view
    // to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
