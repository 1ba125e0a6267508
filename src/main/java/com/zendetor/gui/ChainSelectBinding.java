/*
 * Binds the chain picker layout, with a close icon, a Sol chain card and an EVM chain card with
 * their selected marks, to ToolbarChainBindingBase. The views land in an eleven-slot array, and
 * five of them, slots 2, 10, 5, 6 and 3, reach the base class constructor. Rebinding writes
 * nothing to the views and only resets dirtyFlags.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class ChainSelectBinding extends ToolbarChainBindingBase {
   /**
    * Slot 0, the root LinearLayout, is not listed here; ids fill slots 1 to 10.
    */
   public static final SparseIntArray viewIdMap;
   /**
    * A nonzero value means bindings are pending; -1 holds that state until the first
    * executeBindings.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdMap =
              new SparseIntArray();
      viewIdMap.put(R.id.toolbar, 1);
      viewIdMap.put(R.id.ivClose, 2);
      viewIdMap.put(R.id.rlChainSol, 3);
      viewIdMap.put(R.id.ivSolChainIcon, 4);
      viewIdMap.put(R.id.ivSolChainSelected, 5);
      viewIdMap.put(R.id.rlChainEvm, 6);
      viewIdMap.put(R.id.ivChainIcon, 7);
      viewIdMap.put(R.id.tvChainName, 8);
      viewIdMap.put(R.id.tvSupportChainOpt, 9);
      viewIdMap.put(R.id.ivEvmChainSelected, 10);
   }

   public ChainSelectBinding(DataBindingComponent bindingComponent, View root) {
      // 11 is one more than the highest slot, 10 for ivEvmChainSelected.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
   }

   private ChainSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The base class takes its arguments in this order, so swapping two slots of the same type
      // would compile but bind the wrong view.
      super(bindingComponent, root, (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[10], (AppCompatImageView)bindings[5], (MaterialCardView)bindings[6], (MaterialCardView)bindings[3]);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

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

      // Schedules executeBindings after the flag is set to 1.
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returns false because there are no observable fields to react to.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Accepts any variable id and keeps nothing.
      return true;
   }
}
