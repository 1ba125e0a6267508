/*
 * Abstract binding base for the swap screen, holding thirty-eight views as final fields set once
 * by a subclass constructor. The fields cover the top and bottom token pickers, the amount input,
 * and the slippage, price-impact, rate and fee readouts. They also cover the countdown, the normal
 * and fusion mode toggles, the approve button and a container for web content. Nothing is
 * observed, so screen code writes to these views directly.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.gui.view.customview.ShapeRelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the swap layout (pn_activity_swap), named as SwapActivity uses them.
 */
public abstract class SwapActivityBinding extends ViewDataBinding {
    public final ImageView back;
    public final AppCompatButton btApprove;
    public final MaterialCardView btSwapToken;
    public final TextView tvChainName;
    public final EditText etAmount;
    /**
     * A ConstraintLayout Group rather than a layout. Setting its visibility applies to every view
     * it references, so the network fee views show or hide together, but it has no children of its
     * own to add to.
     */
    public final Group llNetworkFee;
    public final AppCompatImageView ivBottomTokenIcon;
    public final AppCompatImageView ivChainArrow;
    public final AppCompatImageView ivIcon;
    public final AppCompatImageView ivPriceTip;
    public final AppCompatImageView ivSlippageTip;
    public final ImageView ivSwapFromTo;
    public final ImageView ivTopTokenIcon;
    public final LinearLayout llBottomToken;
    public final LinearLayout llChainChange;
    public final LinearLayout llMax;
    public final LinearLayout llSlippageChoice;
    public final LinearLayout llSwapMode;
    public final LinearLayout llTopToken;
    /**
     * Despite the ll prefix, llCountdown, like contentLayout, is a RelativeLayout, and
     * llWebContainer at the end is a FrameLayout; casts must follow the declared types.
     */
    public final RelativeLayout llCountdown;
    public final RelativeLayout contentLayout;
    /**
     * The two mode toggles are ShapeRelativeLayout views, each with a matching text view below,
     * tvSwapModeFusion and tvSwapModeNormal.
     */
    public final ShapeRelativeLayout rlSwapModeFusion;
    public final ShapeRelativeLayout rlSwapModeNormal;
    public final TextView tvErrorTips;
    public final TextView tvBottomTokenName;
    public final TextView tvCountdown;
    public final TextView tvSwapModeFusion;
    public final TextView tvFee;
    public final TextView tvSwapModeNormal;
    public final TextView tvPriceImpactTitle;
    public final TextView tvPriceImpact;
    public final TextView tvRate;
    public final TextView tvToAmount;
    public final TextView tvSlippage;
    public final TextView tvTopTokenName;
    public final TextView tvFiatValue;
    public final TextView tvBalance;
    /**
     * Kept as a FrameLayout container whose children are added by screen code; no web view is
     * bound here from the layout.
     */
    public final FrameLayout llWebContainer;

    protected SwapActivityBinding(Object obj, View view, ImageView back, AppCompatButton btApprove, MaterialCardView btSwapToken, TextView tvChainName, EditText etAmount, Group llNetworkFee, AppCompatImageView ivBottomTokenIcon, AppCompatImageView ivChainArrow, AppCompatImageView ivIcon, AppCompatImageView ivPriceTip, AppCompatImageView ivSlippageTip, ImageView ivSwapFromTo, ImageView ivTopTokenIcon, LinearLayout llBottomToken, LinearLayout llChainChange, LinearLayout llMax, LinearLayout llSlippageChoice, LinearLayout llSwapMode, LinearLayout llTopToken, RelativeLayout llCountdown, RelativeLayout contentLayout, ShapeRelativeLayout rlSwapModeFusion, ShapeRelativeLayout rlSwapModeNormal, TextView tvErrorTips, TextView tvBottomTokenName, TextView tvCountdown, TextView tvSwapModeFusion, TextView tvFee, TextView tvSwapModeNormal, TextView tvPriceImpactTitle, TextView tvPriceImpact, TextView tvRate, TextView tvToAmount, TextView tvSlippage, TextView tvTopTokenName, TextView tvFiatValue, TextView tvBalance, FrameLayout llWebContainer) {
        // Zero local observable fields. The 38 views are stored in parameter order, so mixing up
        // two arguments of the same type, such as the many TextViews, still compiles and binds the
        // wrong view.
        super(obj, view, 0);
        this.back = back;
        this.btApprove = btApprove;
        this.btSwapToken = btSwapToken;
        this.tvChainName = tvChainName;
        this.etAmount = etAmount;
        this.llNetworkFee = llNetworkFee;
        this.ivBottomTokenIcon = ivBottomTokenIcon;
        this.ivChainArrow = ivChainArrow;
        this.ivIcon = ivIcon;
        this.ivPriceTip = ivPriceTip;
        this.ivSlippageTip = ivSlippageTip;
        this.ivSwapFromTo = ivSwapFromTo;
        this.ivTopTokenIcon = ivTopTokenIcon;
        this.llBottomToken = llBottomToken;
        this.llChainChange = llChainChange;
        this.llMax = llMax;
        this.llSlippageChoice = llSlippageChoice;
        this.llSwapMode = llSwapMode;
        this.llTopToken = llTopToken;
        this.llCountdown = llCountdown;
        this.contentLayout = contentLayout;
        this.rlSwapModeFusion = rlSwapModeFusion;
        this.rlSwapModeNormal = rlSwapModeNormal;
        this.tvErrorTips = tvErrorTips;
        this.tvBottomTokenName = tvBottomTokenName;
        this.tvCountdown = tvCountdown;
        this.tvSwapModeFusion = tvSwapModeFusion;
        this.tvFee = tvFee;
        this.tvSwapModeNormal = tvSwapModeNormal;
        this.tvPriceImpactTitle = tvPriceImpactTitle;
        this.tvPriceImpact = tvPriceImpact;
        this.tvRate = tvRate;
        this.tvToAmount = tvToAmount;
        this.tvSlippage = tvSlippage;
        this.tvTopTokenName = tvTopTokenName;
        this.tvFiatValue = tvFiatValue;
        this.tvBalance = tvBalance;
        this.llWebContainer = llWebContainer;
    }
}
