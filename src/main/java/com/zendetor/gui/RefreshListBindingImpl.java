/*
 * Builds the binding for a pull-to-refresh list page: the refresh layout, the list and an included
 * empty-state layout are found in one tree walk. The empty-state binding is held as a child whose
 * invalidation, pending state, lifecycle owner and execution all follow this binding. The dirty
 * flags take value 2 for a full rebind and bit 1 when the child reports a change, and
 * executeBindings resets them before running the child.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBindingImpl extends RefreshListBinding {
   /**
    * Four slots: 0 the root frame, 1 the empty-state layout, 2 the refresh layout, 3 the list.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Any nonzero value marks pending work; the constructor's invalidateAll sets it to 2.
    */
   public long mDirtyFlags = -1L;

   static {
      // The root at index 0 includes the empty-state layout, whose binding fills slot 1.
      sIncludes.setIncludes(0, new String[]{"pn_view_no_record"}, new int[]{1}, new int[]{R.layout.pn_view_no_record});
      sViewsWithIds.put(R.id.smart_refresh, 2);
      sViewsWithIds.put(R.id.recyclerView, 3);
   }

   public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
      // A single mapBindings walk fills the 4-slot array that the private constructor casts by
      // index.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TitledItemBindingBase)bindings[1], (RecyclerView)bindings[3], (SmartRefreshLayout)bindings[2]);
      // Parenting the empty-state binding here lets its rebind requests route through this
      // binding.
      this.setContainedBinding(this.emptyBinding);
      FrameLayout rootLayout = (FrameLayout)bindings[0];
      // The root frame's tag is cleared before setRootTag stores this binding on the root.
      rootLayout.setTag((Object)null);
      this.setRootTag(root);
      // Placed last so the first bind runs only after every field is set.
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      // The empty-state child is invalidated too, so both redraw on one call.
      this.emptyBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Own flags are checked first, then the child's pending state.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return this.emptyBinding.hasPendingBindings();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Any id is reported as set; no value is kept.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The empty-state layout gets the same lifecycle owner as the list page.
      this.emptyBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0, the empty-state binding, is the only observed field.
      if (localFieldId != 0) {
         return false;
      }

      TitledItemBindingBase changed = (TitledItemBindingBase)object;
      boolean handled;
      // Field id 0 means the child changed as a whole; bit 1 keeps the binding pending until the
      // next executeBindings.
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
         // Reset happens before the child runs, so changes during its pass set the flags again.
         this.mDirtyFlags = 0L;
      }

      ViewDataBinding.executeBindingsOn(this.emptyBinding);
   }
}
