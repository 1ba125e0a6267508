/*
 * Wraps a fifteen-slot layout whose views include from and to wallet texts, an amount with a USD
 * amount, a network fee text and two divider lines. AbstractContentBinding takes only the root, so
 * every slot is cast into a local and dropped, and the binding exposes none of these views. With
 * no variables, invalidateAll schedules a rebind whose executeBindings just resets dirtyFlags.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SendConfirmBinding extends AbstractContentBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // The ids take indices 2 to 14: slot 0 is the root FrameLayout and slot 1 has no id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.tv_from, 4);
        sViewsWithIds.put(R.id.tv_wallet, 5);
        sViewsWithIds.put(R.id.tv_from_wallet, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.tv_to, 8);
        sViewsWithIds.put(R.id.tv_to_wallet, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.tv_send, 11);
        sViewsWithIds.put(R.id.tv_amount, 12);
        sViewsWithIds.put(R.id.tv_amount_usd, 13);
        sViewsWithIds.put(R.id.tv_network_free, 14);
    }

    public SendConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, slot 1 and the thirteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private SendConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // These casts only confirm each slot's view type during construction, where a mismatch
        // throws ClassCastException; no reference outlives the constructor.
        ImageView closeIcon = (ImageView) bindings[3];
        View line1 = (View) bindings[7];
        View line2 = (View) bindings[10];
        TextView titleText = (TextView) bindings[2];
        TextView amountText = (TextView) bindings[12];
        TextView amountUsdText = (TextView) bindings[13];
        TextView fromText = (TextView) bindings[4];
        AppCompatTextView fromWalletText = (AppCompatTextView) bindings[6];
        TextView networkFeeText = (TextView) bindings[14];
        TextView sendText = (TextView) bindings[11];
        TextView toText = (TextView) bindings[8];
        AppCompatTextView toWalletText = (AppCompatTextView) bindings[9];
        TextView walletText = (TextView) bindings[5];
        // Slot 1 is cast only when mapBindings has filled it.
        if (bindings[1] != null) {
            ImageView imageView = (ImageView) bindings[1];
        }
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 marks the binding dirty until executeBindings runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and its value dropped.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notice returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
