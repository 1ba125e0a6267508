/*
 * Binds a wallet detail layout with a close image, a wallet info card holding an icon, a name and
 * an address, and export-key and logout buttons. The public constructor maps 9 slots, and the
 * private one passes most views to ChangeWalletNameBinding, tags the root and calls invalidateAll.
 * setVariable recognises one variable id, and executeBindings only clears the dirty bits.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class WalletDetailBinding extends ChangeWalletNameBinding {

    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        // Slots 0 and 1 (the root frame and an image) have no entry; the rest map view ids to the
        // indices the constructor reads.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.close, 2);
        sViewIds.put(R.id.rlWalletInfo, 3);
        sViewIds.put(R.id.ivWalletIcon, 4);
        sViewIds.put(R.id.tvWalletName, 5);
        sViewIds.put(R.id.tvAddress, 6);
        sViewIds.put(R.id.btExportPrivateKey, 7);
        sViewIds.put(R.id.btLogout, 8);
    }

    public WalletDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                null, sViewIds));
    }

    // The mapped views have to be resolved before the base constructor runs.
    private WalletDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of the ChangeWalletNameBinding constructor, not slot order;
        // for example, slot 7 (btExportPrivateKey) comes first.
        super(bindingComponent, root,
                (AppCompatButton) bindings[7],
                (AppCompatButton) bindings[8],
                (AppCompatImageView) bindings[2],
                (ImageView) bindings[4],
                (MaterialCardView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        ImageView mboundView1 = (ImageView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is accepted and cast to String, so a value of any other type throws
        // ClassCastException; the value is not stored, and any other id returns false.
        if (7 == variableId) {
            String walletName = (String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 0x2 in the constructor through invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
