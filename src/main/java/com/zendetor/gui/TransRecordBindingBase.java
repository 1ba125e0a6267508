/*
 * Keeps a bridge history row's chain and token icons and its symbol, amount, status and time texts
 * as public final fields, each set once by the constructor. No data variable is declared here.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Views of pn_item_bridge_history (bridge history row); TransRecordBinding fills them. */
public abstract class TransRecordBindingBase extends ViewDataBinding {
    public final ImageView ivFromChain;
    public final ImageView ivFromToken;
    public final ImageView ivToChain;
    public final ImageView ivToToken;
    public final TextView tvFromSymbol;
    public final TextView tvFromAmount;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final TextView tvToSymbol;
    public final TextView tvToAmount;

    /**
     * Arguments bind by position: four ImageView parameters, then six TextView ones. Swapping a
     * from and a to within either run, say tvFromAmount and tvToAmount, still compiles and shows
     * values in the wrong place.
     */
    protected TransRecordBindingBase(Object bindingComponent, View root, ImageView ivFromChain, ImageView ivFromToken, ImageView ivToChain, ImageView ivToToken, TextView tvFromSymbol, TextView tvFromAmount, TextView tvStatus, TextView tvTime, TextView tvToSymbol, TextView tvToAmount) {
        super(bindingComponent, root, 0);
        this.ivFromChain = ivFromChain;
        this.ivFromToken = ivFromToken;
        this.ivToChain = ivToChain;
        this.ivToToken = ivToToken;
        this.tvFromSymbol = tvFromSymbol;
        this.tvFromAmount = tvFromAmount;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvToSymbol = tvToSymbol;
        this.tvToAmount = tvToAmount;
    }
}
