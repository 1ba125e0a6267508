/*
 * Gives the Solana send screen typed, final references to its inputs, icons, loading animation,
 * cards and labels, plus one bound string. The views arrive once through the constructor and never
 * change afterwards. getDisplayText only reads the protected field; writing it is left to each
 * subclass's setDisplayText. The binding keeps no other state.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views and the symbol variable of the Solana send layout (pn_fragment_wallet_sol_send), named as WalletSolSendFragment uses them.
 */
public abstract class WalletSolSendBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatEditText etAddress;
    public final android.widget.EditText etSendAmount;
    public final androidx.appcompat.widget.AppCompatImageView ivAddressBook;
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    public final androidx.appcompat.widget.AppCompatImageView ivScan;
    public final android.widget.ImageView ivToken;
    public final com.airbnb.lottie.LottieAnimationView lottieLoading;
    public final com.google.android.material.card.MaterialCardView mcvAmount;
    public final com.google.android.material.card.MaterialCardView mcvSend;
    public final com.google.android.material.card.MaterialCardView mcvAddress;
    public final android.widget.RelativeLayout rlToken;
    public final android.widget.TextView tvFiatSymbol;
    public final android.widget.TextView tvClickToAdd;
    public final android.widget.TextView tvFiatAmount;
    public final android.widget.TextView tvRecent;
    public final android.widget.TextView tvSendCoinMax;
    public final android.widget.TextView displayView;

    /**
     * Protected so a subclass's setter can assign it; it is null until something sets it.
     */
    protected String displayText;

    public String getDisplayText() { return displayText; }
    /**
     * Abstract, so each subclass decides how a new value reaches the field and the views.
     */
    public abstract void setDisplayText(String displayText);

    /**
     * The arguments follow the same order as the field declarations. A subclass must pass the
     * views in exactly this order, or a field gets the wrong view.
     */
    protected WalletSolSendBinding(Object obj, View view, androidx.appcompat.widget.AppCompatEditText etAddress, android.widget.EditText etSendAmount, androidx.appcompat.widget.AppCompatImageView ivAddressBook, androidx.appcompat.widget.AppCompatImageView ivBack, androidx.appcompat.widget.AppCompatImageView ivScan, android.widget.ImageView ivToken, com.airbnb.lottie.LottieAnimationView lottieLoading, com.google.android.material.card.MaterialCardView mcvAmount, com.google.android.material.card.MaterialCardView mcvSend, com.google.android.material.card.MaterialCardView mcvAddress, android.widget.RelativeLayout rlToken, android.widget.TextView tvFiatSymbol, android.widget.TextView tvClickToAdd, android.widget.TextView tvFiatAmount, android.widget.TextView tvRecent, android.widget.TextView tvSendCoinMax, android.widget.TextView displayView) {
        // Passing 0 means no observable fields are tracked, so only explicit setter calls change
        // what is bound.
        super(obj, view, 0);
        this.etAddress = etAddress;
        this.etSendAmount = etSendAmount;
        this.ivAddressBook = ivAddressBook;
        this.ivBack = ivBack;
        this.ivScan = ivScan;
        this.ivToken = ivToken;
        this.lottieLoading = lottieLoading;
        this.mcvAmount = mcvAmount;
        this.mcvSend = mcvSend;
        this.mcvAddress = mcvAddress;
        this.rlToken = rlToken;
        this.tvFiatSymbol = tvFiatSymbol;
        this.tvClickToAdd = tvClickToAdd;
        this.tvFiatAmount = tvFiatAmount;
        this.tvRecent = tvRecent;
        this.tvSendCoinMax = tvSendCoinMax;
        this.displayView = displayView;
    }
}
