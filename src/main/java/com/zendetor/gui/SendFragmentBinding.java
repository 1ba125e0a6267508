package com.zendetor.gui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.circleprogresskt.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.NftInfo;

/**
 * Views and variables of pn_fragment_wallet_nft_detail_send_sol (Solana NFT send); NftSendBinding fills them.
 * The view fields carry the one-letter names SolWalletNftDetailSendFragment uses, in constructor order:
 * a appBar, b back, c btSend, d etAddress, e flNFT, f iv_3d, g iv_address_book, h ivNFT, i iv_scan, j NFT image,
 * k lottieLoading, l mcvAddress, m mcvNFT, n mcvSend, o progress, p svGltf, q tv_click_to_add, r no-image text,
 * s tv_recent, t tv_solFee.
 */
public abstract class SendFragmentBinding extends ViewDataBinding {
    public final AppBarLayout a;
    public final AppCompatImageView b;
    public final TextView c;
    public final AppCompatEditText d;
    public final RelativeLayout e;
    public final AppCompatImageView f;
    public final AppCompatImageView g;
    public final ImageView h;
    public final AppCompatImageView i;
    public final ImageView j;
    public final LottieAnimationView k;
    public final MaterialCardView l;
    public final MaterialCardView m;
    public final MaterialCardView n;
    public final DonutProgress o;
    public final SurfaceView p;
    public final TextView q;
    public final TextView r;
    public final TextView s;
    public final TextView t;

    protected NftInfo nftInfo;
    protected NftDetailViewModel viewModel;

    protected SendFragmentBinding(Object bindingComponent, View root, AppBarLayout a, AppCompatImageView b, TextView c, AppCompatEditText d, RelativeLayout e, AppCompatImageView f, AppCompatImageView g, ImageView h, AppCompatImageView i, ImageView j, LottieAnimationView k, MaterialCardView l, MaterialCardView m, MaterialCardView n, DonutProgress o, SurfaceView p, TextView q, TextView r, TextView s, TextView t) {
        super(bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }

    public NftInfo getNftInfo() { return nftInfo; }

    public NftDetailViewModel getViewModel() { return viewModel; }

    public abstract void setNftInfo(NftInfo nftInfo);

    public abstract void setViewModel(NftDetailViewModel viewModel);
}
