/*
 * Binds the code scanner screen: the scanner view, a foreground image, a tips text, a
 * pick-from-picture button, a connected-site card, a camera-permission placeholder and a close
 * icon. These views and the root RelativeLayout fill an eight-slot array, and all except the
 * placeholder in slot 6 go to ScannerBindingBase. No variable is stored, so rebinding only clears
 * dirtyFlags.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.card.MaterialCardView;

public final class ScannerBinding extends ScannerBindingBase {
   public static final SparseIntArray viewIdMap;
   /**
    * Nonzero while bindings are pending; -1 until the first executeBindings.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdMap =
              new SparseIntArray();
      viewIdMap.put(R.id.scannerView, 1);
      viewIdMap.put(R.id.ivScanForeground, 2);
      viewIdMap.put(R.id.tvScanTips, 3);
      viewIdMap.put(R.id.btScanPic, 4);
      viewIdMap.put(R.id.btConnectedSite, 5);
      viewIdMap.put(R.id.cameraPermissionDeniedPlaceholder, 6);
      viewIdMap.put(R.id.closeImageView, 7);
   }

   public ScannerBinding(DataBindingComponent bindingComponent, View root) {
      // 8 is one more than slot 7, the close icon.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
   }

   private ScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Argument order follows the base constructor, not the slot numbers: card 5, button 4, close
      // 7, root 0, foreground 2, scanner 1, tips 3.
      super(bindingComponent, root, (MaterialCardView)bindings[5], (AppCompatButton)bindings[4], (AppCompatImageView)bindings[7], (RelativeLayout)bindings[0], (ImageView)bindings[2], (CodeScannerView)bindings[1], (TextView)bindings[3]);
      // rootLayout is slot 0, set by the super call above.
      this.rootLayout.setTag((Object)null);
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
         // Marks a pending pass before requestRebind schedules it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Every variable id is accepted and dropped.
      return true;
   }
}
