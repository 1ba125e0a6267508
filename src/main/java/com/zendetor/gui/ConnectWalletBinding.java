/*
 * Binds the connect-wallet layout. The constructor resolves the layout's views into an array and
 * hands the buttons, icons and text views to ConnectWalletBindingBase, then clears their binding
 * tags. A single flag word, guarded by this object's lock, tracks pending work: invalidateAll
 * raises it, hasPendingBindings reads it and executeBindings clears it. No view contents are
 * written during binding, so a bind pass only marks itself done.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;

public final class ConnectWalletBinding extends ConnectWalletBindingBase  {

    /**
     * Maps view ids to slots of the bindings array. Slots 0 to 2 are not listed because
     * mapBindings fills them from the layout's binding tags rather than from ids.
     */
    public static final android.util.SparseIntArray idIndexMap;
    static {
        idIndexMap = new android.util.SparseIntArray();
        idIndexMap.put(R.id.close, 3);
        idIndexMap.put(R.id.icon, 4);
        idIndexMap.put(R.id.tvWebSiteOrName, 5);
        idIndexMap.put(R.id.mcvAddress, 6);
        idIndexMap.put(R.id.ivAddressIcon, 7);
        idIndexMap.put(R.id.tvAccount, 8);
        idIndexMap.put(R.id.tvAddress, 9);
        idIndexMap.put(R.id.btCancel, 10);
        idIndexMap.put(R.id.btConnect, 11);
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x2
     * before any bind runs.
     */
    public long pendingFlags = -1;

    public ConnectWalletBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 is one past the highest slot (11) in idIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, idIndexMap));
    }
    private ConnectWalletBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.zendetor.gui.view.BlockiesIdenticon) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        MaterialCardView addressCard = (MaterialCardView) bindings[6];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        if (bindings[2] != null) {
            ImageView optionalImage = (ImageView) bindings[2];
        }
        // Stores this binding on the root view; invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is accepted and reported as set. Any other id returns false, so the caller
        // knows it does not apply here.
        if (7 == variableId) {
            java.lang.String address = (java.lang.String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flags under the lock, after which hasPendingBindings reports
        // false until the next invalidateAll.
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
