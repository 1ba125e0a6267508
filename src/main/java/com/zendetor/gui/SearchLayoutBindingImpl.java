/*
 * Builds the search screen's binding: one pass over the view tree finds every view, the typed
 * views go to the base class, and the included no-record layout becomes a child binding. The
 * binding has no variables of its own, so its dirty flags only record a full rebind request (bit
 * value 2) and a change reported by the child (bit value 1). executeBindings clears both and then
 * runs the child's pending work, so the child must be registered before the first bind.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class SearchLayoutBindingImpl extends SearchLayoutBinding {
   /**
    * Nine slots: 0 is the root, 2 the included layout, and the rest come from sViewsWithIds below.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Any nonzero value means a bind is pending. The constructor's invalidateAll replaces this
    * starting value with 2.
    */
   public long mDirtyFlags = -1L;

   static {
      // The root at index 0 includes the layout, and its binding lands in slot 2.
      sIncludes.setIncludes(0, new String[]{"pn_view_no_record_center"}, new int[]{2}, new int[]{R.layout.pn_view_no_record_center});
      sViewsWithIds.put(R.id.powerby, 1);
      sViewsWithIds.put(R.id.toolbar, 3);
      sViewsWithIds.put(R.id.close, 4);
      sViewsWithIds.put(R.id.mcvSearch, 5);
      sViewsWithIds.put(R.id.etSearch, 6);
      sViewsWithIds.put(R.id.iv_clear, 7);
      sViewsWithIds.put(R.id.recyclerView, 8);
   }

   public SearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Walks the root once and fills a 9-slot array by index from both tables. The private
      // constructor then casts each slot to its view type.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
   }

   private SearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView)bindings[4], (AppCompatEditText)bindings[6], (ImageView)bindings[7], (EmptyStateBaseBinding)bindings[2], (RecyclerView)bindings[8]);
      MaterialCardView searchCard = (MaterialCardView)bindings[5];
      ImageView powerBy = (ImageView)bindings[1];
      RelativeLayout toolbar = (RelativeLayout)bindings[3];
      RelativeLayout rootLayout = (RelativeLayout)bindings[0];
      // Clears the root view's tag before setRootTag stores this binding on the root.
      rootLayout.setTag((Object)null);
      // Makes this binding the parent of the included one, so the child's rebind requests go
      // through this binding.
      this.setContainedBinding(this.powerByBinding);
      this.setRootTag(root);
      // Runs last, after every field is assigned, to schedule the first bind.
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      // Invalidating the child too means one call redraws the whole screen.
      this.powerByBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // The binding's own flags are checked first; the child is asked only when they are clear.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return this.powerByBinding.hasPendingBindings();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Every variable id is accepted and reported as set, though no value is stored.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Passes the owner on so the included layout follows the same lifecycle.
      this.powerByBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local slot 0 is the included binding; other ids are not handled here.
      if (localFieldId != 0) {
         return false;
      }

      EmptyStateBaseBinding changed = (EmptyStateBaseBinding)object;
      boolean handled;
      // Field id 0 signals the child as a whole changed; setting bit 1 keeps hasPendingBindings
      // true until the next executeBindings.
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
         // Flags reset before the child runs, so a change that arrives during the child's pass
         // sets them again rather than being lost.
         this.mDirtyFlags = 0L;
      }

      ViewDataBinding.executeBindingsOn(this.powerByBinding);
   }
}
