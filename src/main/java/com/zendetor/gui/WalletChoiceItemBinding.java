/*
 * Concrete binding for a wallet choice item whose root is a MaterialCardView. The constructor
 * locates the wallet icon, name layout and text, select-status icon, address text and option icon
 * through VIEW_ID_MAP but keeps them only as locals. With no variables, binding comes down to a
 * single dirty bit: invalidateAll sets it and executeBindings clears it.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

public final class WalletChoiceItemBinding extends ItemWalletBaseBinding {
  public static final SparseIntArray VIEW_ID_MAP;

  static {
    // Slots 1 to 6 come from view ids, and slot 0 is the root card that mapBindings finds by its
    // binding tag, which gives the seven-slot array used in the constructor.
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.ivWalletIcon, 1);
    VIEW_ID_MAP.put(R.id.llWalletName, 2);
    VIEW_ID_MAP.put(R.id.tvWalletName, 3);
    VIEW_ID_MAP.put(R.id.ivSelectStatus, 4);
    VIEW_ID_MAP.put(R.id.tvAddress, 5);
    VIEW_ID_MAP.put(R.id.ivOption, 6);
  }

  public long dirtyFlags = -1;

  public WalletChoiceItemBinding(DataBindingComponent bindingComponent, View root) {
    // ItemWalletBaseBinding takes no views, so the super call can come first and mapBindings can
    // run afterwards inside the constructor body.
    super(bindingComponent, root);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP);
    final AppCompatImageView optionIcon = (AppCompatImageView) bindings[6];
    final ImageView selectStatusIcon = (ImageView) bindings[4];
    final ImageView walletIcon = (ImageView) bindings[1];
    final LinearLayout walletNameLayout = (LinearLayout) bindings[2];
    final TextView addressView = (TextView) bindings[5];
    final TextView walletNameView = (TextView) bindings[3];
    final MaterialCardView cardView = (MaterialCardView) bindings[0];
    // Clears the root tag that mapBindings matched, then setRootTag links the root view to this
    // binding.
    cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // No variable is stored, yet the method reports every id as handled by returning true.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
