/*
 * Binds the wallet-connect QR dialog layout to WalletConnectTabBinding: a close button, a QR
 * button and panel, a desk card, a loading animation, a view pager and two page-indicator images.
 * The constructor maps fifteen slots and casts twelve of them, including the root FrameLayout in
 * slot 0, into the base fields. It accepts variable 7 as a String without storing or showing it,
 * and executeBindings writes no view, so callers set content through the fields.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class QrDialogBinding extends WalletConnectTabBinding {
   /**
    * Ids fill slots 2 to 14; slot 0 is the root and slot 1 is not listed.
    */
   public static final SparseIntArray viewIdMap;
   /**
    * Stays nonzero until executeBindings runs; -1 covers the time before the first pass.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdMap =
              new SparseIntArray();
      viewIdMap.put(R.id.rlTitle, 2);
      viewIdMap.put(R.id.close, 3);
      viewIdMap.put(R.id.rlWcTitle, 4);
      viewIdMap.put(R.id.btQR, 5);
      viewIdMap.put(R.id.desk, 6);
      viewIdMap.put(R.id.llQR, 7);
      viewIdMap.put(R.id.mcvQr, 8);
      viewIdMap.put(R.id.ivQr, 9);
      viewIdMap.put(R.id.lottieLoading, 10);
      viewIdMap.put(R.id.viewPager, 11);
      viewIdMap.put(R.id.rlPointContainer, 12);
      viewIdMap.put(R.id.ivPoint1, 13);
      viewIdMap.put(R.id.ivPoint2, 14);
   }

   public QrDialogBinding(DataBindingComponent bindingComponent, View root) {
      // 15 is one more than the highest slot, 14 for ivPoint2.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
   }

   private QrDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 2 and 4, the two title bars, are mapped but not passed on; every other slot is cast
      // in the order the base constructor expects.
      super(bindingComponent, root, (MaterialCardView)bindings[5], (AppCompatImageView)bindings[3], (MaterialCardView)bindings[6], (FrameLayout)bindings[0], (ShapeableImageView)bindings[13], (ShapeableImageView)bindings[14], (ImageView)bindings[9], (LinearLayout)bindings[7], (LottieAnimationView)bindings[10], (MaterialCardView)bindings[8], (RelativeLayout)bindings[12], (ViewPager)bindings[11]);
      // rootLayout is the slot 0 FrameLayout assigned by the super call.
      this.rootLayout.setTag((Object)null);
      // The view at index 1 is optional but must be an ImageView when present
      if (bindings[1] != null) {
         ImageView optionalImage = (ImageView)bindings[1];
      }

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
         // Uses bit 2; any nonzero value makes hasPendingBindings return true.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields exist, so this never requests a rebind.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Variable 7 must hold a String or the cast throws ClassCastException; other ids return
      // false so the caller sees the variable was not consumed.
      if (7 == variableId) {
         String text = (String)value;
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
