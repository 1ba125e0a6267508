/*
 * Binds a wallet row with an icon container, an icon, a disconnect text and a wallet name to
 * SimpleViewBinding, keeping none of those views in fields. It accepts variable 18 as an Integer
 * without storing it, and rebinding writes no view and only clears dirtyFlags.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class WalletItemBinding2 extends SimpleViewBinding {
   /**
    * Ids fill slots 1 to 4; slot 0 is the root MaterialCardView.
    */
   public static final SparseIntArray viewIdMap;
   /**
    * Nonzero means a rebind is pending; -1 holds until the first executeBindings.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdMap =
              new SparseIntArray();
      viewIdMap.put(R.id.rlIcon, 1);
      viewIdMap.put(R.id.ivIcon, 2);
      viewIdMap.put(R.id.tvDiconnect, 3);
      viewIdMap.put(R.id.tvWalletName, 4);
   }

   public WalletItemBinding2(DataBindingComponent bindingComponent, View root) {
      // Five slots: the root plus four mapped views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
   }

   private WalletItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root);
      ((MaterialCardView)bindings[0]).setTag((Object)null);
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
         // Bit 2 marks all bindings dirty before the rebind is scheduled.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returns false since no observable field is registered.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Id 18 needs an Integer or the cast throws ClassCastException; other ids return false so
      // the variable counts as unhandled.
      if (18 == variableId) {
         Integer position = (Integer)value;
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
