/*
 * Abstract binding for the wallet NFT item layout. It holds the icon, card and container views
 * plus three bound variables: NFT info, selection data and a listener. The setters are left to the
 * concrete binding, and inflate creates it from the item layout using the default binding
 * component.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.NftInfo;

public abstract class WalletNftItemBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final MaterialCardView cardView;
    public final RelativeLayout container;

    public NftInfo nftInfo;
    public NftSelection walletData;
    public PagingRepository listener;

    public WalletNftItemBinding(Object obj, View view, ImageView ivIcon, MaterialCardView cardView, RelativeLayout container) {
        super(obj, view, 0);
        this.ivIcon = ivIcon;
        this.cardView = cardView;
        this.container = container;
    }

    public abstract void setNftInfo(NftInfo nftInfo);
    public abstract void setWalletData(NftSelection nftSelection);
    public abstract void setListener(PagingRepository pagingRepository);

    public static WalletNftItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passes false for attach, so the parent adds the view later; the cast assumes the
        // layout's binding class extends this one.
        return (WalletNftItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.pn_item_wallet_nft, viewGroup, false, DataBindingUtil.getDefaultComponent());
    }
}
