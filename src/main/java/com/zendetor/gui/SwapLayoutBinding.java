/*
 * Binds the swap screen by locating its views and passing them to the SwapActivityBinding
 * superclass. It binds no variables and no observable fields. Views are found once in the
 * constructor: slots 0 and 1 by their binding tags, and slots 3 to 50 through viewIdIndexes. The
 * dirty-flag methods only track that the first pass is still pending, and executeBindings clears
 * that flag without changing any view.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.gui.view.customview.ShapeRelativeLayout;

public final class SwapLayoutBinding extends SwapActivityBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags = -1L;

    static {
        // Each entry maps a view id to its slot in the 51-element array from mapBindings; the
        // private constructor reads these same indexes back, so the two must change together.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.toolbar, 3);
        viewIdIndexes.put(R.id.back, 4);
        viewIdIndexes.put(R.id.llChainChange, 5);
        viewIdIndexes.put(R.id.iv_icon, 6);
        viewIdIndexes.put(R.id.chainName, 7);
        viewIdIndexes.put(R.id.ivChainArrow, 8);
        viewIdIndexes.put(R.id.webContainer, 9);
        viewIdIndexes.put(R.id.llBottom, 10);
        viewIdIndexes.put(R.id.rlCountDown, 11);
        viewIdIndexes.put(R.id.tvCountDown, 12);
        viewIdIndexes.put(R.id.btApprove, 13);
        viewIdIndexes.put(R.id.btSwapToken, 14);
        viewIdIndexes.put(R.id.tvYouPay, 15);
        viewIdIndexes.put(R.id.llMax, 16);
        viewIdIndexes.put(R.id.textView3, 17);
        viewIdIndexes.put(R.id.tvUIAmount, 18);
        viewIdIndexes.put(R.id.etAmount, 19);
        viewIdIndexes.put(R.id.tvTotalCurrency, 20);
        viewIdIndexes.put(R.id.tvAmountErrorInfo, 21);
        viewIdIndexes.put(R.id.llTopToken, 22);
        viewIdIndexes.put(R.id.ivTopTokenIcon, 23);
        viewIdIndexes.put(R.id.tvTopTokenName, 24);
        viewIdIndexes.put(R.id.view3, 25);
        viewIdIndexes.put(R.id.ivSwapFromTo, 26);
        viewIdIndexes.put(R.id.tvYouReceive, 27);
        viewIdIndexes.put(R.id.tvReceiveAmount, 28);
        viewIdIndexes.put(R.id.llBottomToken, 29);
        viewIdIndexes.put(R.id.ivBottomTokenIcon, 30);
        viewIdIndexes.put(R.id.tvBottomTokenName, 31);
        viewIdIndexes.put(R.id.mcvSwapInfo, 32);
        viewIdIndexes.put(R.id.llSwapMode, 33);
        viewIdIndexes.put(R.id.rlSwapModeNormal, 34);
        viewIdIndexes.put(R.id.tvNormal, 35);
        viewIdIndexes.put(R.id.rlSwapModeFusion, 36);
        viewIdIndexes.put(R.id.tvFunsion, 37);
        viewIdIndexes.put(R.id.tvRate, 38);
        viewIdIndexes.put(R.id.tvRateValue, 39);
        viewIdIndexes.put(R.id.tvSlippage, 40);
        viewIdIndexes.put(R.id.ivSlippageTip, 41);
        viewIdIndexes.put(R.id.llSlippageChoice, 42);
        viewIdIndexes.put(R.id.tvSlippageValue, 43);
        viewIdIndexes.put(R.id.imageView, 44);
        viewIdIndexes.put(R.id.tvNetworkFee, 45);
        viewIdIndexes.put(R.id.tvNetworkFeeValue, 46);
        viewIdIndexes.put(R.id.tvPriceImpact, 47);
        viewIdIndexes.put(R.id.ivPriceTip, 48);
        viewIdIndexes.put(R.id.tvPriceImpactValue, 49);
        viewIdIndexes.put(R.id.groupNetworkFee, 50);
    }

    public SwapLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 slots, because the highest index used is 50 (groupNetworkFee).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, null, viewIdIndexes));
    }

    private SwapLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order; for
        // example slot 4 (back) comes first and slot 9 (webContainer) comes last. A slot holding a
        // view of another type throws ClassCastException here.
        super(bindingComponent, root, (ImageView) bindings[4], (AppCompatButton) bindings[13], (MaterialCardView) bindings[14], (TextView) bindings[7], (EditText) bindings[19], (Group) bindings[50], (AppCompatImageView) bindings[30], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[48], (AppCompatImageView) bindings[41], (ImageView) bindings[26], (ImageView) bindings[23], (LinearLayout) bindings[29], (LinearLayout) bindings[5], (LinearLayout) bindings[16], (LinearLayout) bindings[42], (LinearLayout) bindings[33], (LinearLayout) bindings[22], (RelativeLayout) bindings[11], (RelativeLayout) bindings[1], (ShapeRelativeLayout) bindings[36], (ShapeRelativeLayout) bindings[34], (TextView) bindings[21], (TextView) bindings[31], (TextView) bindings[12], (TextView) bindings[37], (TextView) bindings[46], (TextView) bindings[35], (TextView) bindings[47], (TextView) bindings[49], (TextView) bindings[39], (TextView) bindings[28], (TextView) bindings[43], (TextView) bindings[24], (TextView) bindings[20], (TextView) bindings[18], (FrameLayout) bindings[9]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root and contentLayout tags served only to locate them during mapBindings, so both
        // are cleared.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, used just so hasPendingBindings reports the first pass as
            // pending.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set and the value is dropped, since no variable is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so outside changes never schedule a rebind of this layout.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view value is written here.
            this.dirtyFlags = 0L;
        }
    }
}
