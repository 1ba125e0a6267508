/*
 * Binds a RelativeLayout screen that nests the pn_view_no_record_center layout as a child binding
 * and holds a return-to-home button. The public constructor fills a three-slot array with
 * mapBindings, and the private constructor splits that array into the root, the nested binding and
 * the button, then invalidates everything. In dirtyFlags, invalidateAll sets bit 0x2 and a change
 * reported by the nested binding sets bit 0x1. executeBindings clears both bits and forwards
 * execution to the nested binding.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public final class NoRecordCenterBinding extends ToolbarContainerBinding {
  public static final IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_ID_MAP;

  static {
    // The array has three slots: 0 for the root layout, 1 for the included binding and 2 for the
    // button. setIncludes tells mapBindings that the view in slot 0 contains the include, and that
    // its binding goes in slot 1.
    INCLUDES = new IncludedLayouts(3);
    INCLUDES.setIncludes(0, 
            new String[] {"pn_view_no_record_center"},
            new int[] {1},
            new int[] {R.layout.pn_view_no_record_center});
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.btReturnToHomePage, 2);
  }

  public long dirtyFlags = -1;

  public NoRecordCenterBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings has to run before this object's own constructor body, so its result passes
    // through the private constructor instead of being stored in a field first.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
  }

  private NoRecordCenterBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (com.zendetor.gui.EmptyStateBaseBinding) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        );
    final androidx.appcompat.widget.AppCompatButton returnButton = (androidx.appcompat.widget.AppCompatButton) bindings[2];
    // Makes this binding the container of the nested one, so rebind requests from the nested
    // binding go through this binding.
    setContainedBinding(this.noRecordCenter);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x2L;
    }
    // The nested binding is invalidated as well, so a full rebind also refreshes the included
    // layout.
    noRecordCenter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Work pending only in the nested binding still counts as pending, so executePendingBindings
    // is not skipped for it.
    if (noRecordCenter.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    noRecordCenter.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNoRecordCenter((com.zendetor.gui.EmptyStateBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNoRecordCenter(com.zendetor.gui.EmptyStateBaseBinding NoRecordCenter, int fieldId) {
    // Only field id 0 from the nested binding marks this binding dirty; any other id returns false
    // and changes nothing.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    executeBindingsOn(noRecordCenter);
  }
}
