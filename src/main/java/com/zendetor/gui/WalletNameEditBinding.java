/*
 * Binds a wallet name edit layout with a close image, a card holding the name field, a cancel
 * button and a confirm card with its text. The public constructor maps 8 slots. The private one
 * passes the cancel button, close image, edit text, root frame and confirm card to
 * WalletNameEditBaseBinding, clears the root's tag through this.container, tags the root and calls
 * invalidateAll. setVariable takes one id, and executeBindings only clears the dirty bits.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class WalletNameEditBinding extends WalletNameEditBaseBinding {

    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.close, 2);
        sViewIds.put(R.id.mcvWalletName, 3);
        sViewIds.put(R.id.etWalletName, 4);
        sViewIds.put(R.id.btnCancel, 5);
        sViewIds.put(R.id.mcvConfirm, 6);
        sViewIds.put(R.id.btnConfirm, 7);
    }

    public WalletNameEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                null, sViewIds));
    }

    // The mapped views have to be resolved before the base constructor runs.
    private WalletNameEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes this.container, so the setTag call below acts on the root frame.
        super(bindingComponent, root,
                (AppCompatButton) bindings[5],
                (AppCompatImageView) bindings[2],
                (AppCompatEditText) bindings[4],
                (FrameLayout) bindings[0],
                (MaterialCardView) bindings[6]);
        // Slot 7 is cast to TextView, so the btnConfirm view has to be a TextView or a subclass of
        // it.
        TextView btnConfirm = (TextView) bindings[7];
        MaterialCardView mcvWalletName = (MaterialCardView) bindings[3];
        this.container.setTag(null);
        ImageView mboundView1 = (ImageView) bindings[1];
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
        // As in WalletDetailBinding, id 7 has to carry a String, which is read but not kept; other
        // ids return false.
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
     * All bits stay set until the constructor's invalidateAll writes 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
