/*
 * Binding for one wallet list card. It finds the card's views in one walk but keeps no typed
 * references, holds no variables and observes nothing, so its single dirty bit only records
 * whether a bind was requested. executeBindings just clears that bit.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class WalletItemBindingImpl extends WalletItemBaseBinding {
   /**
    * Ids of the six inner views mapped to slots 1 to 6. Slot 0 is the root card, and there are no
    * included layouts.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Nonzero means pending; invalidateAll in the constructor replaces the starting value with 1.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.ivWalletIcon, 1);
      sViewsWithIds.put(R.id.llWalletName, 2);
      sViewsWithIds.put(R.id.tvWalletName, 3);
      sViewsWithIds.put(R.id.ivSelectStatus, 4);
      sViewsWithIds.put(R.id.tvAddress, 5);
      sViewsWithIds.put(R.id.ivOption, 6);
   }

   public WalletItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
      // Walks the card's tree into a 7-slot array. The null stands for the absent include table,
      // because this layout includes no other layouts.
      Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
      AppCompatImageView optionIcon = (AppCompatImageView)bindings[6];
      ImageView selectStatusIcon = (ImageView)bindings[4];
      ImageView walletIcon = (ImageView)bindings[1];
      LinearLayout walletNameLayout = (LinearLayout)bindings[2];
      TextView addressText = (TextView)bindings[5];
      TextView walletNameText = (TextView)bindings[3];
      MaterialCardView rootCard = (MaterialCardView)bindings[0];
      // Clears the root card's tag before setRootTag stores this binding on the root.
      rootCard.setTag((Object)null);
      this.setRootTag(root);
      // Comes last so the first bind is scheduled only after setup.
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Value 1 is the only flag this binding uses, meaning a full rebind.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // With no child bindings, the binding's own flag is the whole answer.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Every variable id is reported as set, but nothing is stored.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No local fields are observed, so no change is ever handled.
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Clearing the flag is all the bind does, because no view takes data from this binding.
         this.mDirtyFlags = 0L;
      }
   }
}
