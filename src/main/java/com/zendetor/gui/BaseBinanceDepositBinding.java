/*
 * Holds direct references to the views of the receive sheet, so the code that shows a deposit
 * address can set its text, QR and token images and wire the copy, close and token-change controls
 * without looking views up. The constructor only stores what the generated subclass passes in;
 * nothing here creates or changes a view.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Receive sheet binding (pn_fragment_wallet_receive): address, QR, logo and the copy/close buttons.
 */
public abstract class BaseBinanceDepositBinding extends ViewDataBinding {
    public final TextView address;
    public final AppCompatButton btnCopy;
    public final AppCompatImageView btnClose;
    public final ImageView ivLogo;
    public final ImageView ivQr;
    public final AppCompatImageView ivToken;
    public final AppCompatImageView ivTokenArrow;
    public final MaterialCardView llTokenChange;
    public final MaterialCardView mcvBinance;
    public final TextView tvOnlySupport;
    public final TextView tvNewBinance;
    public final TextView tvTokenName;

    /**
     * Arguments are matched by position, so the subclass must pass them in this order. Several
     * share a type (three TextViews, two MaterialCardViews), and swapping two of those still
     * compiles but binds the wrong view.
     */
    protected BaseBinanceDepositBinding(Object obj, View view, TextView address, AppCompatButton btnCopy,
            AppCompatImageView btnClose, ImageView ivLogo, ImageView ivQr, AppCompatImageView ivToken,
            AppCompatImageView ivTokenArrow, MaterialCardView llTokenChange, MaterialCardView mcvBinance,
            TextView tvOnlySupport, TextView tvNewBinance, TextView tvTokenName) {
        super(obj, view, 0);
        this.address = address;
        this.btnCopy = btnCopy;
        this.btnClose = btnClose;
        this.ivLogo = ivLogo;
        this.ivQr = ivQr;
        this.ivToken = ivToken;
        this.ivTokenArrow = ivTokenArrow;
        this.llTokenChange = llTokenChange;
        this.mcvBinance = mcvBinance;
        this.tvOnlySupport = tvOnlySupport;
        this.tvNewBinance = tvNewBinance;
        this.tvTokenName = tvTokenName;
    }
}
