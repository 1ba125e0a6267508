/*
 * Builds the return-home page's binding: the page's views and an included no-record layout are
 * resolved in one pass. The included binding becomes a child whose invalidation, pending state,
 * lifecycle owner and execution all follow this binding. The dirty flags use value 2 for a full
 * rebind and bit 1 for a change reported by the child, and executeBindings clears them before
 * forwarding.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class ReturnHomeBindingImpl extends ReturnHomeBinding {
   /**
    * Three slots: 0 the root container, 1 the included layout, 2 the return button.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Nonzero means a bind is pending; invalidateAll in the constructor sets it to 2.
    */
   public long mDirtyFlags = -1L;

   static {
      // The root at index 0 includes the layout; its binding goes to slot 1.
      sIncludes.setIncludes(0, new String[]{"pn_view_no_record_center"}, new int[]{1}, new int[]{R.layout.pn_view_no_record_center});
      sViewsWithIds.put(R.id.btReturnToHomePage, 2);
   }

   public ReturnHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills the 3-slot array in one walk of the tree, and the private constructor
      // then reads the slots by index.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private ReturnHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (NoRecordCenterBinding)bindings[1], (RelativeLayout)bindings[0]);
      AppCompatButton returnButton = (AppCompatButton)bindings[2];
      // Registers this binding as the included one's parent so the child's rebind requests route
      // through here.
      this.setContainedBinding(this.includedBinding);
      // Clears the container's tag before setRootTag stores this binding on the root.
      this.container.setTag((Object)null);
      this.setRootTag(root);
      // Comes after all assignments so the first bind sees complete fields.
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      // The child is invalidated along with this binding so both redraw together.
      this.includedBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // A nonzero own flag answers immediately; otherwise the child's pending state decides.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return this.includedBinding.hasPendingBindings();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Reports any variable id as set without keeping its value.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwarding keeps the included layout on the same lifecycle as the page.
      this.includedBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0, the included binding, is observed.
      if (localFieldId != 0) {
         return false;
      }

      NoRecordCenterBinding changed = (NoRecordCenterBinding)object;
      boolean handled;
      // A whole-object change of the child (field id 0) sets bit 1; other field ids are ignored
      // and return false.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            handled = true;
         }
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Cleared before the child executes, so a change raised meanwhile marks the binding dirty
         // again.
         this.mDirtyFlags = 0L;
      }

      ViewDataBinding.executeBindingsOn(this.includedBinding);
   }
}
