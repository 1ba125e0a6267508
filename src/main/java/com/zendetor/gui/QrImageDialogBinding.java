/*
 * Binds a QR image dialog, with a root FrameLayout, a close control and a QR image view, to
 * FrameBinding, which keeps only the root as container. It accepts variable 7 as a String without
 * using it, and rebinding only clears dirtyFlags.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class QrImageDialogBinding extends FrameBinding {
   /**
    * Maps close and ivQr to slots 2 and 3, which no field receives.
    */
   public static final SparseIntArray viewIdMap;
   /**
    * Nonzero means a rebind is pending; -1 marks the state before the first pass.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdMap =
              new SparseIntArray();
      viewIdMap.put(R.id.close, 2);
      viewIdMap.put(R.id.ivQr, 3);
   }

   public QrImageDialogBinding(DataBindingComponent bindingComponent, View root) {
      // Four slots cover the root, the optional slot 1 and the two mapped ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
   }

   private QrImageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (FrameLayout)bindings[0]);
      // container holds the slot 0 root passed to FrameBinding just above.
      this.container.setTag((Object)null);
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
         // Bit 2 marks every binding dirty before requestRebind schedules the pass.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      // A value for id 7 that is not a String throws ClassCastException; any other id returns
      // false.
      if (7 == variableId) {
         String text = (String)value;
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
