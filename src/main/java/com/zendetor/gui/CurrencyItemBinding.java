/*
 * Binds a currency list row whose root is a MaterialCardView; the currency text and selection icon
 * are mapped by id but kept in no field, so the binding adds no views to SingleItemBinding.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class CurrencyItemBinding extends SingleItemBinding {
   /**
    * Only slots 1 and 2 come from ids; slot 0 is the root card.
    */
   public static final SparseIntArray viewIdMap;
   /**
    * Nonzero while bindings are pending; starts at -1 so the first check reports pending.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdMap =
              new SparseIntArray();
      viewIdMap.put(R.id.tvCurrency, 1);
      viewIdMap.put(R.id.ivSelectStatus, 2);
   }

   public CurrencyItemBinding(DataBindingComponent bindingComponent, View root) {
      // Three slots: the root plus the two mapped views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
   }

   private CurrencyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root);
      ((MaterialCardView)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Clears the pending state without touching any view.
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
      return false;
   }

   /**
    * Any variable id is reported as handled and ignored.
    */
   @Override
   public boolean setVariable(int variableId, Object value) {
      return true;
   }
}
