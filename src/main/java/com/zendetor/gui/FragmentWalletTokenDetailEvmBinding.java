/*
 * Holds the header views of the EVM token detail screen plus one data-binding variable, the token
 * joined with its rates. Five action buttons and three wrapper layouts sit beside the amount,
 * symbol and value texts, and a tab indicator sits over a pager. The constructor never touches the
 * variable, so tokenRates stays null until a subclass's setToken stores it.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Token detail header binding (EVM layout): the header views and the token variable.
 */
public abstract class FragmentWalletTokenDetailEvmBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final AppCompatImageView btnBridge;
    public final AppCompatImageView btnBuy;
    public final AppCompatImageView btnReceive;
    public final AppCompatImageView btnSend;
    public final AppCompatImageView btnSwap;
    public final AppCompatImageView ivOpt;
    /**
     * layoutBridge, layoutBuy and layoutSwap are the only wrappers kept; receive and send are
     * reachable only through their buttons.
     */
    public final LinearLayout layoutBridge;
    public final LinearLayout layoutBuy;
    public final LinearLayout layoutSwap;
    /**
     * magicIndicator and viewPager are separate fields and nothing here connects them, so the
     * screen has to attach the indicator to the pager itself.
     */
    public final MagicIndicator magicIndicator;
    public final AppCompatTextView tvAmount;
    public final TextView tvSymbol;
    public final AppCompatTextView tvValue;
    public final ViewPager viewPager;
    /**
     * The variable's field is named tokenRates while its setter is setToken; a subclass writing it
     * must use this field name.
     */
    protected TokenInfoJoinSplTokenRates tokenRates;

    protected FragmentWalletTokenDetailEvmBinding(Object obj, View view, ImageView ivBack,
            AppCompatImageView btnBridge, AppCompatImageView btnBuy, AppCompatImageView btnReceive,
            AppCompatImageView btnSend, AppCompatImageView btnSwap, AppCompatImageView ivOpt,
            LinearLayout layoutBridge, LinearLayout layoutBuy, LinearLayout layoutSwap, MagicIndicator magicIndicator,
            AppCompatTextView tvAmount, TextView tvSymbol, AppCompatTextView tvValue, ViewPager viewPager) {
        super(obj, view, 0);
        this.ivBack = ivBack;
        this.btnBridge = btnBridge;
        this.btnBuy = btnBuy;
        this.btnReceive = btnReceive;
        this.btnSend = btnSend;
        this.btnSwap = btnSwap;
        this.ivOpt = ivOpt;
        this.layoutBridge = layoutBridge;
        this.layoutBuy = layoutBuy;
        this.layoutSwap = layoutSwap;
        this.magicIndicator = magicIndicator;
        this.tvAmount = tvAmount;
        this.tvSymbol = tvSymbol;
        this.tvValue = tvValue;
        this.viewPager = viewPager;
    }

    public abstract void setToken(TokenInfoJoinSplTokenRates token);
}
