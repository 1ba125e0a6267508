/*
 * Binds the swap screen: a RelativeLayout root with a toolbar, chain picker, pay and receive
 * amounts with token pickers, rate, slippage, network fee, price impact, a countdown, and approve
 * and swap buttons. The static table maps 40 view ids to slots 2 to 41. The constructor casts
 * every mapped slot to check its type but keeps none of them. It then tags the root and sets one
 * dirty bit. executeBindings clears that bit without touching any view, and every variable is
 * reported as handled.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SwapBinding extends ActivityBindingBase {
    /**
     * Slot 0 is the root RelativeLayout and slot 1 is an image with no id; neither has an entry
     * here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.llChainChange, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.chain_name, 6);
        sViewsWithIds.put(R.id.ivChainArrow, 7);
        sViewsWithIds.put(R.id.rlNativeSwap, 8);
        sViewsWithIds.put(R.id.tvYouPay, 9);
        sViewsWithIds.put(R.id.llMax, 10);
        sViewsWithIds.put(R.id.textView3, 11);
        sViewsWithIds.put(R.id.tvUIAmount, 12);
        sViewsWithIds.put(R.id.etAmount, 13);
        sViewsWithIds.put(R.id.tvTotalCurrency, 14);
        sViewsWithIds.put(R.id.tvAmountErrorInfo, 15);
        sViewsWithIds.put(R.id.llTopToken, 16);
        sViewsWithIds.put(R.id.ivTopTokenIcon, 17);
        sViewsWithIds.put(R.id.tvTopTokenName, 18);
        sViewsWithIds.put(R.id.view3, 19);
        sViewsWithIds.put(R.id.ivSwapFromTo, 20);
        sViewsWithIds.put(R.id.tvYouReceive, 21);
        sViewsWithIds.put(R.id.tvReceiveAmount, 22);
        sViewsWithIds.put(R.id.llBottomToken, 23);
        sViewsWithIds.put(R.id.ivBottomTokenIcon, 24);
        sViewsWithIds.put(R.id.tvBottomTokenName, 25);
        sViewsWithIds.put(R.id.tvRate, 26);
        sViewsWithIds.put(R.id.tvRateValue, 27);
        sViewsWithIds.put(R.id.tvSlippage, 28);
        sViewsWithIds.put(R.id.ivSlippageTip, 29);
        sViewsWithIds.put(R.id.llSlippageChoice, 30);
        sViewsWithIds.put(R.id.tvSlippageValue, 31);
        sViewsWithIds.put(R.id.imageView, 32);
        sViewsWithIds.put(R.id.tvNetworkFee, 33);
        sViewsWithIds.put(R.id.tvNetworkFeeValue, 34);
        sViewsWithIds.put(R.id.tvPriceImpact, 35);
        sViewsWithIds.put(R.id.ivPriceTip, 36);
        sViewsWithIds.put(R.id.tvPriceImpactValue, 37);
        sViewsWithIds.put(R.id.rlCountDown, 38);
        sViewsWithIds.put(R.id.tvCountDown, 39);
        sViewsWithIds.put(R.id.btApprove, 40);
        sViewsWithIds.put(R.id.btSwapToken, 41);
    }

    public SwapBinding(DataBindingComponent component, View view) {
        // Forty-two slots, indexes 0 to 41, which is the highest index in the table plus one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 42, null, sViewsWithIds));
    }

    private SwapBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);

        // type checks of bound views that are not kept as fields
        ImageView back = (ImageView) bindings[3];
        AppCompatButton btApprove = (AppCompatButton) bindings[40];
        AppCompatButton btSwapToken = (AppCompatButton) bindings[41];
        TextView chainName = (TextView) bindings[6];
        EditText etAmount = (EditText) bindings[13];
        AppCompatImageView imageView = (AppCompatImageView) bindings[32];
        ImageView ivBottomTokenIcon = (ImageView) bindings[24];
        AppCompatImageView ivChainArrow = (AppCompatImageView) bindings[7];
        AppCompatImageView ivIcon = (AppCompatImageView) bindings[5];
        AppCompatImageView ivPriceTip = (AppCompatImageView) bindings[36];
        AppCompatImageView ivSlippageTip = (AppCompatImageView) bindings[29];
        ImageView ivSwapFromTo = (ImageView) bindings[20];
        ImageView ivTopTokenIcon = (ImageView) bindings[17];
        LinearLayout llBottomToken = (LinearLayout) bindings[23];
        LinearLayout llChainChange = (LinearLayout) bindings[4];
        LinearLayout llMax = (LinearLayout) bindings[10];
        LinearLayout llSlippageChoice = (LinearLayout) bindings[30];
        LinearLayout llTopToken = (LinearLayout) bindings[16];
        RelativeLayout rlCountDown = (RelativeLayout) bindings[38];
        RelativeLayout rlNativeSwap = (RelativeLayout) bindings[8];
        TextView textView3 = (TextView) bindings[11];
        Toolbar toolbar = (Toolbar) bindings[2];
        TextView tvAmountErrorInfo = (TextView) bindings[15];
        TextView tvBottomTokenName = (TextView) bindings[25];
        TextView tvCountDown = (TextView) bindings[39];
        TextView tvNetworkFee = (TextView) bindings[33];
        TextView tvNetworkFeeValue = (TextView) bindings[34];
        TextView tvPriceImpact = (TextView) bindings[35];
        TextView tvPriceImpactValue = (TextView) bindings[37];
        TextView tvRate = (TextView) bindings[26];
        TextView tvRateValue = (TextView) bindings[27];
        TextView tvReceiveAmount = (TextView) bindings[22];
        TextView tvSlippage = (TextView) bindings[28];
        TextView tvSlippageValue = (TextView) bindings[31];
        TextView tvTopTokenName = (TextView) bindings[18];
        TextView tvTotalCurrency = (TextView) bindings[14];
        TextView tvUIAmount = (TextView) bindings[12];
        TextView tvYouPay = (TextView) bindings[9];
        TextView tvYouReceive = (TextView) bindings[21];
        View view3 = (View) bindings[19];
        // Unlike the id slots, slot 1 can come back null, so its cast is guarded.
        if (bindings[1] != null) {
            ImageView boundView1 = (ImageView) bindings[1];
        }

        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view after the root's tag was cleared above.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One dirty bit: the constructor sets it and executeBindings clears it, so
            // hasPendingBindings is true only between those two calls.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id, storing nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }
}
