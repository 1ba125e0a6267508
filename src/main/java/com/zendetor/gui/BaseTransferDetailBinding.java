/*
 * Holds the views of a transfer detail page laid out as two mirrored sides, a source and a
 * destination. Each side has a chain icon, a token icon, a label, an address, a symbol, an amount,
 * and a transaction hash with its title. The remaining views are back and query buttons and a
 * status and time line. The constructor stores them, and the 0 passed to ViewDataBinding means no
 * observable fields are watched.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/** Views of pn_activity_bridge_history_detail (bridge history detail); TransferDetailBinding fills them. */
public abstract class BaseTransferDetailBinding extends ViewDataBinding {
    public final AppCompatImageView ivBack;
    public final ImageView ivFromChain;
    public final ImageView ivFromToken;
    public final AppCompatImageView ivQueryDetail;
    public final ImageView ivToChain;
    public final ImageView ivToToken;
    public final TextView tvFromLabel;
    public final TextView tvFromAddress;
    public final TextView tvFromSymbol;
    public final TextView tvFromAmount;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final TextView tvToLabel;
    public final TextView tvToAddress;
    public final TextView tvToSymbol;
    public final TextView tvToAmount;
    public final TextView tvFromTxTitle;
    public final TextView tvFromTxHash;
    public final TextView tvToTxTitle;
    public final TextView tvToTxHash;

    /**
     * The From and To arguments share types and appear in parallel order. A subclass that passes
     * them in the wrong order still compiles but puts each side's values in the other side's
     * views.
     */
    protected BaseTransferDetailBinding(Object bindingComponent, View root, AppCompatImageView ivBack, ImageView ivFromChain, ImageView ivFromToken, AppCompatImageView ivQueryDetail, ImageView ivToChain, ImageView ivToToken, TextView tvFromLabel, TextView tvFromAddress, TextView tvFromSymbol, TextView tvFromAmount, TextView tvStatus, TextView tvTime, TextView tvToLabel, TextView tvToAddress, TextView tvToSymbol, TextView tvToAmount, TextView tvFromTxTitle, TextView tvFromTxHash, TextView tvToTxTitle, TextView tvToTxHash) {
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.ivFromChain = ivFromChain;
        this.ivFromToken = ivFromToken;
        this.ivQueryDetail = ivQueryDetail;
        this.ivToChain = ivToChain;
        this.ivToToken = ivToToken;
        this.tvFromLabel = tvFromLabel;
        this.tvFromAddress = tvFromAddress;
        this.tvFromSymbol = tvFromSymbol;
        this.tvFromAmount = tvFromAmount;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvToLabel = tvToLabel;
        this.tvToAddress = tvToAddress;
        this.tvToSymbol = tvToSymbol;
        this.tvToAmount = tvToAmount;
        this.tvFromTxTitle = tvFromTxTitle;
        this.tvFromTxHash = tvFromTxHash;
        this.tvToTxTitle = tvToTxTitle;
        this.tvToTxHash = tvToTxHash;
    }
}
