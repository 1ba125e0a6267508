/*
 * Abstract binding base for the swap confirm sheet. A subclass passes fifteen views in constructor
 * order, and the sheet's code reads and updates them through these final fields.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the swap confirm sheet (pn_fragment_swap_confirm_dialog), named as SwapConfirmDialog uses them; progressLayout is the countdown row and actionLayout the
 * "update price" row that replaces it when the quote expires.
 */
public abstract class ProgressBinding extends ViewDataBinding {
    public final AppCompatButton btContinue;
    public final TextView tvChainName;
    public final AppCompatImageView ivClose;
    public final FrameLayout rootView;
    public final ImageView ivFromToken;
    public final AppCompatImageView ivIcon;
    public final ImageView ivToToken;
    public final LinearLayout progressLayout;
    public final LinearLayout llSwapInfo;
    public final MaterialCardView tvEstimatedGas;
    public final RelativeLayout rlUpdatePrice;
    public final TextView tvCountDown;
    public final TextView tvWalletAddress;
    public final TextView tvLibrary;
    public final TextView tvContractAddress;
    /**
     * No constructor parameter fills this field; it is set from rlUpdatePrice below.
     */
    public final View actionLayout;

    protected ProgressBinding(Object obj, View view, AppCompatButton btContinue, TextView tvChainName, AppCompatImageView ivClose, FrameLayout rootView, ImageView ivFromToken, AppCompatImageView ivIcon, ImageView ivToToken, LinearLayout progressLayout, LinearLayout llSwapInfo, MaterialCardView tvEstimatedGas, RelativeLayout rlUpdatePrice, TextView tvCountDown, TextView tvWalletAddress, TextView tvLibrary, TextView tvContractAddress) {
        // Zero local observable fields, so no change listener is kept for this binding.
        super(obj, view, 0);
        this.btContinue = btContinue;
        this.tvChainName = tvChainName;
        this.ivClose = ivClose;
        this.rootView = rootView;
        this.ivFromToken = ivFromToken;
        this.ivIcon = ivIcon;
        this.ivToToken = ivToToken;
        this.progressLayout = progressLayout;
        this.llSwapInfo = llSwapInfo;
        this.tvEstimatedGas = tvEstimatedGas;
        this.rlUpdatePrice = rlUpdatePrice;
        this.tvCountDown = tvCountDown;
        this.tvWalletAddress = tvWalletAddress;
        this.tvLibrary = tvLibrary;
        this.tvContractAddress = tvContractAddress;
        // actionLayout and rlUpdatePrice refer to the same RelativeLayout, so hiding, showing or
        // listening on one affects the other. A layout change that moves the update row must keep
        // both pointing at it, and code comparing the two by identity sees them equal.
        this.actionLayout = rlUpdatePrice;
    }
}
