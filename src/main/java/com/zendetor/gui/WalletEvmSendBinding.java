/*
 * Gives the EVM send form's address, amount, fee and total views as public final fields set once
 * by the constructor. It also holds three data variables in mSuggest, mTokenName and mAmountText.
 * The getters read those fields directly, while the setters are abstract, so a concrete subclass
 * decides how a new value is stored and shown. Types are written fully qualified, which is why
 * only View and ViewDataBinding are imported.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the EVM send layout (pn_fragment_wallet_evm_send), named as WalletEvmSendFragment uses them.
 */
public abstract class WalletEvmSendBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clGasFee;
    /**
     * Despite the ll prefix this is a ConstraintLayout, the same type as clGasFee. llGasFee and
     * llTo are the LinearLayouts.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout llFeeDetail;
    public final androidx.recyclerview.widget.RecyclerView didRecyclerView;
    public final android.widget.EditText etAddress;
    public final android.widget.EditText etSendAmount;
    public final androidx.appcompat.widget.AppCompatImageView ivAddressBook;
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    public final androidx.appcompat.widget.AppCompatImageView ivScan;
    public final android.widget.ImageView ivTokenIcon;
    public final android.widget.LinearLayout llGasFee;
    public final android.widget.LinearLayout llTo;
    public final com.airbnb.lottie.LottieAnimationView lottieLoading;
    public final android.widget.TextView tvWaitTime;
    public final com.google.android.material.card.MaterialCardView mcvAmount;
    public final com.google.android.material.card.MaterialCardView mcvSend;
    public final com.google.android.material.card.MaterialCardView mcvAddress;
    public final android.widget.RelativeLayout rlSendCoinMax;
    public final android.widget.RelativeLayout rlToken;
    public final android.widget.TextView sendCoinUsd;
    public final android.widget.TextView tvClickToAdd;
    public final android.widget.TextView tvMaxFee;
    public final android.widget.TextView tvFee;
    public final android.widget.TextView tvGasMode;
    public final android.widget.TextView tvMaxFeeFiat;
    public final android.widget.TextView tvFeeFiat;
    public final android.widget.TextView tvRecent;
    public final android.widget.TextView tvRefreshTime;
    public final android.widget.TextView tvSendMax;
    public final android.widget.TextView tvSendMaxSymbol;
    public final android.widget.TextView tvSendCoinAmount;
    public final android.widget.TextView tvTotalAmount;
    public final android.widget.TextView tvMaxAmount;
    public final android.widget.TextView tvTotalFiat;

    /**
     * The constructor sets none of the three variable fields, so each getter returns null until a
     * value is stored.
     */
    protected com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates mSuggest;
    protected String mTokenName;
    protected String mAmountText;

    /**
     * The getters return the protected field as it stands and don't call into the subclass.
     */
    public com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates getSuggest() { return mSuggest; }
    public String getTokenName() { return mTokenName; }
    public String getAmountText() { return mAmountText; }
    /**
     * This setter is abstract, so the concrete binding defines what setting does. getSuggest
     * reflects the new value only if that implementation writes mSuggest, and the same holds for
     * the other two setters.
     */
    public abstract void setSuggest(com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates suggest);
    public abstract void setTokenName(String tokenName);
    public abstract void setAmountText(String amountText);

    /**
     * Thirty-three views bind by position. Three runs share a type: the fifteen TextView
     * parameters from sendCoinUsd to tvTotalFiat, the three MaterialCardView ones, and the three
     * AppCompatImageView ones from ivAddressBook to ivScan. etAddress and etSendAmount also share
     * a type. A swapped pair in any of these still compiles but wires the wrong view, for example
     * the amount field into etAddress.
     */
    protected WalletEvmSendBinding(Object obj, View view, androidx.constraintlayout.widget.ConstraintLayout clGasFee, androidx.constraintlayout.widget.ConstraintLayout llFeeDetail, androidx.recyclerview.widget.RecyclerView didRecyclerView, android.widget.EditText etAddress, android.widget.EditText etSendAmount, androidx.appcompat.widget.AppCompatImageView ivAddressBook, androidx.appcompat.widget.AppCompatImageView ivBack, androidx.appcompat.widget.AppCompatImageView ivScan, android.widget.ImageView ivTokenIcon, android.widget.LinearLayout llGasFee, android.widget.LinearLayout llTo, com.airbnb.lottie.LottieAnimationView lottieLoading, android.widget.TextView tvWaitTime, com.google.android.material.card.MaterialCardView mcvAmount, com.google.android.material.card.MaterialCardView mcvSend, com.google.android.material.card.MaterialCardView mcvAddress, android.widget.RelativeLayout rlSendCoinMax, android.widget.RelativeLayout rlToken, android.widget.TextView sendCoinUsd, android.widget.TextView tvClickToAdd, android.widget.TextView tvMaxFee, android.widget.TextView tvFee, android.widget.TextView tvGasMode, android.widget.TextView tvMaxFeeFiat, android.widget.TextView tvFeeFiat, android.widget.TextView tvRecent, android.widget.TextView tvRefreshTime, android.widget.TextView tvSendMax, android.widget.TextView tvSendMaxSymbol, android.widget.TextView tvSendCoinAmount, android.widget.TextView tvTotalAmount, android.widget.TextView tvMaxAmount, android.widget.TextView tvTotalFiat) {
        // Zero local field slots are reserved, so this binding registers no observable for change
        // tracking.
        super(obj, view, 0);
        this.clGasFee = clGasFee;
        this.llFeeDetail = llFeeDetail;
        this.didRecyclerView = didRecyclerView;
        this.etAddress = etAddress;
        this.etSendAmount = etSendAmount;
        this.ivAddressBook = ivAddressBook;
        this.ivBack = ivBack;
        this.ivScan = ivScan;
        this.ivTokenIcon = ivTokenIcon;
        this.llGasFee = llGasFee;
        this.llTo = llTo;
        this.lottieLoading = lottieLoading;
        this.tvWaitTime = tvWaitTime;
        this.mcvAmount = mcvAmount;
        this.mcvSend = mcvSend;
        this.mcvAddress = mcvAddress;
        this.rlSendCoinMax = rlSendCoinMax;
        this.rlToken = rlToken;
        this.sendCoinUsd = sendCoinUsd;
        this.tvClickToAdd = tvClickToAdd;
        this.tvMaxFee = tvMaxFee;
        this.tvFee = tvFee;
        this.tvGasMode = tvGasMode;
        this.tvMaxFeeFiat = tvMaxFeeFiat;
        this.tvFeeFiat = tvFeeFiat;
        this.tvRecent = tvRecent;
        this.tvRefreshTime = tvRefreshTime;
        this.tvSendMax = tvSendMax;
        this.tvSendMaxSymbol = tvSendMaxSymbol;
        this.tvSendCoinAmount = tvSendCoinAmount;
        this.tvTotalAmount = tvTotalAmount;
        this.tvMaxAmount = tvMaxAmount;
        this.tvTotalFiat = tvTotalFiat;
    }
}
