/*
 * Binds the deposit QR layout and, on the first bind after an invalidation, wires copy-on-click
 * onto the deposit text. The constructor resolves views through mapBindings, passes them to
 * DepositQrBindingBase and clears their tags. invalidateAll sets flag 0x2, and executeBindings
 * snapshots and clears the flags under the lock before acting on them.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class DepositQrBinding extends DepositQrBindingBase  {

    public static final android.util.SparseIntArray idIndexMap;
    static {
        idIndexMap = new android.util.SparseIntArray();
        idIndexMap.put(R.id.close, 3);
        idIndexMap.put(R.id.tvDepositSub2, 4);
        idIndexMap.put(R.id.ivQr, 5);
        idIndexMap.put(R.id.ivLogo, 6);
        idIndexMap.put(R.id.bt_copy_address, 7);
    }
    public long pendingFlags = -1;

    public DepositQrBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 8 covers slots 0 to 7. The deposit text in slot 1 and the root in slot 0 are
        // found by binding tag, not by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, idIndexMap));
    }
    private DepositQrBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The tag has already been read by mapBindings, so it is cleared here like the root's.
        this.depositText.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        if (bindings[2] != null) {
            ImageView optionalImage = (ImageView) bindings[2];
        }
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
        if (7 == variableId) {
            // Id 7 is accepted and reported as set; any other id returns false.
            java.lang.String address = (java.lang.String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a flag raised after this point waits for the
        // next pass rather than being wiped unseen.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Only the full-invalidation bit triggers the copy setup, so it runs once per
        // invalidateAll. For example, flags 0x2 & 0x2 = 0x2 passes, while 0 skips.
        if ((dirtyFlags & 0x2L) != 0) {
            com.zendetor.gui.TextCopyUtil.setupCopyOnClick(this.depositText);
        }
    }
}
