/*
 * Holds the views of the EVM NFT send screen and two variables, the NFT record and a view model.
 * The fields cover the NFT preview, the recipient input with scan, address book, recent and DID
 * lists, the amount input, and a gas fee panel with its fee, fiat, mode, wait and refresh texts.
 * The constructor copies views only, so info and viewModel stay null until setNftInfo and
 * setViewModel run.
 */
package com.zendetor.gui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.circleprogresskt.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.NftInfo;

/** Views and variables of pn_fragment_wallet_nft_detail_send_evm (EVM NFT send); NftSendBinding3 fills them. */
public abstract class NftSendBinding2 extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView ivBack;
    public final TextView tvSend;
    public final ConstraintLayout clGasFee;
    public final RecyclerView didRecyclerView;
    /**
     * etAddress and etAmount are both AppCompatEditText, so only their argument order keeps the
     * recipient field apart from the amount field.
     */
    public final AppCompatEditText etAddress;
    public final AppCompatEditText etAmount;
    public final RelativeLayout flNFT;
    public final AppCompatImageView iv3d;
    public final AppCompatImageView ivAddressBook;
    /**
     * ivNFT and ivNft are two different ImageViews whose names differ only in letter case. Java
     * treats them as separate fields, so check which one a change targets.
     */
    public final ImageView ivNFT;
    public final AppCompatImageView ivScan;
    public final ImageView ivNft;
    public final LinearLayout llSend;
    public final LinearLayout llTo;
    public final LottieAnimationView lottieLoading;
    public final TextView tvWaitTime;
    public final MaterialCardView mcvAddress;
    public final MaterialCardView mcvAmount;
    public final MaterialCardView mcvNFT;
    public final MaterialCardView mcvSend;
    public final DonutProgress progressDownload;
    public final SurfaceView svGltf;
    public final TextView tvBalanceLabel;
    public final TextView tvClickToAdd;
    /**
     * Fee texts come in pairs, tvGasFee with tvGasFeeFiat and tvMaxFee with tvMaxFeeFiat, one
     * field each, so each text of a pair is written separately.
     */
    public final TextView tvMaxFeeFiat;
    public final TextView tvGasFeeFiat;
    public final TextView tvGasMode;
    public final TextView tvMax;
    public final TextView tvMaxFee;
    public final TextView tvEmptyHint;
    public final TextView tvGasFee;
    public final TextView tvRecent;
    public final TextView tvRefreshIn;

    /**
     * The variable's field is info, while its setter is named setNftInfo; NftDetailBindingBase
     * names the matching field nftInfo instead.
     */
    protected NftInfo info;
    /**
     * viewModel uses NftDetailViewModel, the type the detail binding uses for handler, so one view
     * model type backs both layouts' bindings.
     */
    protected NftDetailViewModel viewModel;

    /**
     * Thirty-four views come in by position, thirteen of them TextViews. The parameter order does
     * not follow the field grouping (tvWaitTime sits between lottieLoading and mcvAddress), so a
     * call must match this exact sequence.
     */
    protected NftSendBinding2(Object bindingComponent, View root, AppBarLayout appBarLayout, AppCompatImageView ivBack, TextView tvSend, ConstraintLayout clGasFee, RecyclerView didRecyclerView, AppCompatEditText etAddress, AppCompatEditText etAmount, RelativeLayout flNFT, AppCompatImageView iv3d, AppCompatImageView ivAddressBook, ImageView ivNFT, AppCompatImageView ivScan, ImageView ivNft, LinearLayout llSend, LinearLayout llTo, LottieAnimationView lottieLoading, TextView tvWaitTime, MaterialCardView mcvAddress, MaterialCardView mcvAmount, MaterialCardView mcvNFT, MaterialCardView mcvSend, DonutProgress progressDownload, SurfaceView svGltf, TextView tvBalanceLabel, TextView tvClickToAdd, TextView tvMaxFeeFiat, TextView tvGasFeeFiat, TextView tvGasMode, TextView tvMax, TextView tvMaxFee, TextView tvEmptyHint, TextView tvGasFee, TextView tvRecent, TextView tvRefreshIn) {
        // Zero local fields: info and viewModel are plain variables that the base class does not
        // register for observation.
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.ivBack = ivBack;
        this.tvSend = tvSend;
        this.clGasFee = clGasFee;
        this.didRecyclerView = didRecyclerView;
        this.etAddress = etAddress;
        this.etAmount = etAmount;
        this.flNFT = flNFT;
        this.iv3d = iv3d;
        this.ivAddressBook = ivAddressBook;
        this.ivNFT = ivNFT;
        this.ivScan = ivScan;
        this.ivNft = ivNft;
        this.llSend = llSend;
        this.llTo = llTo;
        this.lottieLoading = lottieLoading;
        this.tvWaitTime = tvWaitTime;
        this.mcvAddress = mcvAddress;
        this.mcvAmount = mcvAmount;
        this.mcvNFT = mcvNFT;
        this.mcvSend = mcvSend;
        this.progressDownload = progressDownload;
        this.svGltf = svGltf;
        this.tvBalanceLabel = tvBalanceLabel;
        this.tvClickToAdd = tvClickToAdd;
        this.tvMaxFeeFiat = tvMaxFeeFiat;
        this.tvGasFeeFiat = tvGasFeeFiat;
        this.tvGasMode = tvGasMode;
        this.tvMax = tvMax;
        this.tvMaxFee = tvMaxFee;
        this.tvEmptyHint = tvEmptyHint;
        this.tvGasFee = tvGasFee;
        this.tvRecent = tvRecent;
        this.tvRefreshIn = tvRefreshIn;
    }

    public abstract void setNftInfo(NftInfo info);

    public abstract void setViewModel(NftDetailViewModel viewModel);
}
