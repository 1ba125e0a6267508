/*
 * Holds the views of the NFT detail screen: a header, a preview area with a flat image, a 3D
 * surface and a load progress ring, a text block, an attribute list, and contract and token rows.
 * It also carries three variables that feed those views. The views are fixed at construction,
 * while the name, NftInfo and listener arrive later through abstract setters, whose implementation
 * decides how a new value reaches the views.
 */
package com.zendetor.gui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.github.lzyzsd.circleprogresskt.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.NftInfo;
import com.zendetor.gui.view.expandabletextview.ExpandableTextView;

/** Views and variables of pn_fragment_wallet_nft_detail_evm (EVM NFT detail); NftDetailBinding2 fills them. */
public abstract class BaseNftDetailBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView toolbar;
    public final ImageView btQuery;
    public final ExpandableTextView expandTextView;
    public final TextView tvMenu;
    public final RelativeLayout flNFT;
    public final AppCompatImageView iv3d;
    public final ImageView ivNFT;
    public final ImageView ivIcon;
    public final MaterialCardView mcvNFT;
    public final DonutProgress ivModelProgress;
    public final RecyclerView rvAttributes;
    public final RelativeLayout rlWebSite;
    public final SurfaceView svGltf;
    public final TextView tvContractAddress;
    public final TextView tvNftName;
    public final TextView tvNoPreview;
    public final TextView tvNoAttributes;
    public final TextView tvNoDescription;
    public final TextView tvTokenId;
    public final AppCompatTextView tvExternalLink;
    public final FrameLayout svFilamentBgScreen;
    /**
     * Public, non-final and not set by the constructor, so it stays null until a caller assigns
     * it.
     */
    public String chainName;

    /**
     * Nothing in this class assigns these three, so they hold null until subclass code does.
     */
    protected String mNftName;
    protected NftInfo mNftInfo;
    protected NftDetailViewModel mListener;

    /**
     * There are more than twenty positional view arguments, several of them TextViews in a row, so
     * the generated subclass must keep this exact order; a swapped pair of TextViews still
     * compiles.
     */
    protected BaseNftDetailBinding(Object bindingComponent, View root, AppBarLayout appBarLayout, AppCompatImageView toolbar, ImageView btQuery, ExpandableTextView expandTextView, TextView tvMenu, RelativeLayout flNFT, AppCompatImageView iv3d, ImageView ivNFT, ImageView ivIcon, MaterialCardView mcvNFT, DonutProgress ivModelProgress, RecyclerView rvAttributes, RelativeLayout rlWebSite, SurfaceView svGltf, TextView tvContractAddress, TextView tvNftName, TextView tvNoPreview, TextView tvNoAttributes, TextView tvNoDescription, TextView tvTokenId, AppCompatTextView tvExternalLink, FrameLayout svFilamentBgScreen) {
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.btQuery = btQuery;
        this.expandTextView = expandTextView;
        this.tvMenu = tvMenu;
        this.flNFT = flNFT;
        this.iv3d = iv3d;
        this.ivNFT = ivNFT;
        this.ivIcon = ivIcon;
        this.mcvNFT = mcvNFT;
        this.ivModelProgress = ivModelProgress;
        this.rvAttributes = rvAttributes;
        this.rlWebSite = rlWebSite;
        this.svGltf = svGltf;
        this.tvContractAddress = tvContractAddress;
        this.tvNftName = tvNftName;
        this.tvNoPreview = tvNoPreview;
        this.tvNoAttributes = tvNoAttributes;
        this.tvNoDescription = tvNoDescription;
        this.tvTokenId = tvTokenId;
        this.tvExternalLink = tvExternalLink;
        this.svFilamentBgScreen = svFilamentBgScreen;
    }

    /**
     * The three setters are abstract. This class gives them no default value or behaviour, so a
     * binding cannot be created without a subclass that implements all of them.
     */
    public abstract void setNftName(String nftName);

    public abstract void setNftInfo(NftInfo nftInfo);

    public abstract void setListener(NftDetailViewModel listener);
}
