/*
 * Binds a sheet layout with a close button, a scroll view, a recycler list and a send card to the
 * fields of RecyclerSheetBinding. The public constructor has the data binding library collect the
 * views into a six-slot array, and the private one casts each slot to its field. There are no
 * variables or observed fields, so a rebind only clears dirtyFlags.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class ChainRecyclerSheetBinding extends RecyclerSheetBinding {
   /**
    * Maps each view id to its slot in the bindings array; slots 0 and 1 are not listed here.
    */
   public static final SparseIntArray viewIdMap;
   /**
    * Starts with every bit set so hasPendingBindings reports true before the first
    * executeBindings; zero means nothing is pending.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdMap =
              new SparseIntArray();
      viewIdMap.put(R.id.close, 2);
      viewIdMap.put(R.id.scrollView, 3);
      viewIdMap.put(R.id.recyclerView, 4);
      viewIdMap.put(R.id.mcvSend, 5);
   }

   public ChainRecyclerSheetBinding(DataBindingComponent bindingComponent, View root) {
      // The count 6 must exceed the highest slot used, 5 for mcvSend, or the casts below would
      // index past the array.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
   }

   private ChainRecyclerSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (AppCompatImageView)bindings[2], (MaterialCardView)bindings[5], (RecyclerView)bindings[4], (NestedScrollView)bindings[3]);
      // The view at index 1 is optional but must be an ImageView when present
      if (bindings[1] != null) {
         ImageView optionalImage = (ImageView)bindings[1];
      }

      ((FrameLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      // Sets a flag and schedules a pass of executeBindings through requestRebind.
      this.invalidateAll();
   }

   /**
    * Only clears the flags and writes no view, so content must be set through the public fields.
    */
   @Override
   public void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable field is tracked, so a field change never triggers a rebind.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Reports every variable id as handled without storing the value.
      return true;
   }
}
