/*
 * Holds the views of the Solana NFT detail screen and two variables: the NFT record and a view
 * model named handler. Media views include two image views, a surface view (svGltf) in flGltf with
 * gltfIndicator, and a progress ring. Texts cover the description, the address and the external
 * link, with separate empty-state texts for missing attributes and description. The constructor
 * stores views only, so nftInfo and handler stay null until the subclass setters run.
 */
package com.zendetor.gui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.github.lzyzsd.circleprogresskt.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.NftInfo;
import com.zendetor.gui.view.expandabletextview.ExpandableTextView;

/** Views and variables of pn_fragment_wallet_nft_detail_sol (Solana NFT detail); NftDetailBindingImpl fills them. */
public abstract class NftDetailBindingBase extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView btBack;
    public final ImageView btQuery;
    /**
     * tvDescription is an ExpandableTextView, unlike the other texts, so its collapse and expand
     * behaviour comes from that view.
     */
    public final ExpandableTextView tvDescription;
    public final TextView descriptionTitle;
    public final FrameLayout flGltf;
    public final RelativeLayout flNFT;
    public final AppCompatImageView gltfIndicator;
    public final ImageView ivNFT;
    public final ImageView ivIcon;
    public final MaterialCardView mcvNFT;
    public final DonutProgress progressBar;
    public final RelativeLayout rlAddress;
    public final RecyclerView rvAttributes;
    public final RelativeLayout externalUrlLayout;
    public final SurfaceView svGltf;
    public final TextView tvAddress;
    public final TextView noImageText;
    public final TextView emptyAttributesView;
    public final TextView emptyDescriptionView;
    public final TextView tvExternalUrl;

    protected NftInfo nftInfo;
    /**
     * handler is typed as NftDetailViewModel, the same type NftSendBinding2 keeps in its viewModel
     * field.
     */
    protected NftDetailViewModel handler;

    /**
     * Twenty-one views arrive by position. Six TextViews, three ImageViews and three
     * RelativeLayouts share types, so an argument out of order compiles and binds the wrong view.
     */
    protected NftDetailBindingBase(Object bindingComponent, View root, AppBarLayout appBarLayout, AppCompatImageView btBack, ImageView btQuery, ExpandableTextView tvDescription, TextView descriptionTitle, FrameLayout flGltf, RelativeLayout flNFT, AppCompatImageView gltfIndicator, ImageView ivNFT, ImageView ivIcon, MaterialCardView mcvNFT, DonutProgress progressBar, RelativeLayout rlAddress, RecyclerView rvAttributes, RelativeLayout externalUrlLayout, SurfaceView svGltf, TextView tvAddress, TextView noImageText, TextView emptyAttributesView, TextView emptyDescriptionView, TextView tvExternalUrl) {
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.btBack = btBack;
        this.btQuery = btQuery;
        this.tvDescription = tvDescription;
        this.descriptionTitle = descriptionTitle;
        this.flGltf = flGltf;
        this.flNFT = flNFT;
        this.gltfIndicator = gltfIndicator;
        this.ivNFT = ivNFT;
        this.ivIcon = ivIcon;
        this.mcvNFT = mcvNFT;
        this.progressBar = progressBar;
        this.rlAddress = rlAddress;
        this.rvAttributes = rvAttributes;
        this.externalUrlLayout = externalUrlLayout;
        this.svGltf = svGltf;
        this.tvAddress = tvAddress;
        this.noImageText = noImageText;
        this.emptyAttributesView = emptyAttributesView;
        this.emptyDescriptionView = emptyDescriptionView;
        this.tvExternalUrl = tvExternalUrl;
    }

    /**
     * Both setters are abstract, so the subclass decides how each variable reaches the views.
     */
    public abstract void setNftInfo(NftInfo nftInfo);

    public abstract void setHandler(NftDetailViewModel handler);
}
