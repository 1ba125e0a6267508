/*
 * Holds the views of the EVM transaction detail screen as public fields and declares setTransInfo
 * for its TransInfoEvm variable. Twenty-two views arrive through the constructor and are final.
 * statusLayout, hashView and transInfo are plain mutable fields that the constructor leaves null.
 * A concrete subclass passes the views in parameter order and implements setTransInfo.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.TransInfoEvm;

/**
 * EVM transaction detail binding (pn_activity_wallet_token_trans_detail_evm); the name cards of the
 * from/to addresses are ensAddressFromTv/ensAddressToTv, their texts tvFromAddressName/tvToAddressName.
 */
public abstract class TokenTransDetailBinding extends ViewDataBinding {
    public final AppCompatImageView btnClose;
    public final AppCompatImageView ivQueryDetail;
    public final LinearLayout detailLayout;
    /**
     * Both animations have the same type, so the compiler treats their two constructor slots as
     * interchangeable.
     */
    public final LottieAnimationView detailCommonCircleAnimation;
    public final LottieAnimationView detailCommonCircleAnimationSpeedUp;
    public final MaterialCardView mcvCancel;
    public final MaterialCardView ensAddressFromTv;
    public final MaterialCardView mcvSpeedUp;
    public final MaterialCardView ensAddressToTv;
    public final RelativeLayout lyNonceNft;
    public final RecyclerView estimateChangesRecyclerView;
    public final TextView fromLabelTv;
    public final TextView tvFromAddress;
    public final TextView tvFromAddressName;
    public final TextView amountTv;
    public final TextView nonceTv;
    public final TextView toLabelTv;
    public final TextView tvToAddress;
    public final TextView tvToAddressName;
    public final TextView statusView;
    public final TextView contractCallTv;
    public final TextView txActionTv;
    /**
     * This is neither final nor a constructor argument, so it stays null until assigned after
     * construction, as does hashView below.
     */
    public RelativeLayout statusLayout;
    public TextView hashView;
    /**
     * This field is public and writable, so it can be set without calling setTransInfo. A direct
     * write skips whatever the subclass's setTransInfo does with the value.
     */
    public TransInfoEvm transInfo;

    /**
     * Arguments bind by position. The four MaterialCardView parameters from mcvCancel to
     * ensAddressToTv form one run, and the eleven TextView ones from fromLabelTv to txActionTv
     * form another. Within a run, a swapped pair still compiles but wires the wrong view into a
     * field.
     */
    protected TokenTransDetailBinding(Object obj, View view, AppCompatImageView btnClose, AppCompatImageView ivQueryDetail,
            LinearLayout detailLayout, LottieAnimationView detailCommonCircleAnimation,
            LottieAnimationView detailCommonCircleAnimationSpeedUp, MaterialCardView mcvCancel,
            MaterialCardView ensAddressFromTv, MaterialCardView mcvSpeedUp, MaterialCardView ensAddressToTv,
            RelativeLayout lyNonceNft, RecyclerView estimateChangesRecyclerView, TextView fromLabelTv,
            TextView tvFromAddress, TextView tvFromAddressName, TextView amountTv, TextView nonceTv, TextView toLabelTv,
            TextView tvToAddress, TextView tvToAddressName, TextView statusView, TextView contractCallTv,
            TextView txActionTv) {
        // No local field slots are reserved, so nothing given to this binding is registered for
        // change observation.
        super(obj, view, 0);
        this.btnClose = btnClose;
        this.ivQueryDetail = ivQueryDetail;
        this.detailLayout = detailLayout;
        this.detailCommonCircleAnimation = detailCommonCircleAnimation;
        this.detailCommonCircleAnimationSpeedUp = detailCommonCircleAnimationSpeedUp;
        this.mcvCancel = mcvCancel;
        this.ensAddressFromTv = ensAddressFromTv;
        this.mcvSpeedUp = mcvSpeedUp;
        this.ensAddressToTv = ensAddressToTv;
        this.lyNonceNft = lyNonceNft;
        this.estimateChangesRecyclerView = estimateChangesRecyclerView;
        this.fromLabelTv = fromLabelTv;
        this.tvFromAddress = tvFromAddress;
        this.tvFromAddressName = tvFromAddressName;
        this.amountTv = amountTv;
        this.nonceTv = nonceTv;
        this.toLabelTv = toLabelTv;
        this.tvToAddress = tvToAddress;
        this.tvToAddressName = tvToAddressName;
        this.statusView = statusView;
        this.contractCallTv = contractCallTv;
        this.txActionTv = txActionTv;
    }

    public abstract void setTransInfo(TransInfoEvm transInfo);
}
