/*
 * Gives the token detail header's views to callers as public final fields, each set once by the
 * constructor, and declares setRates for the layout's one data variable. A concrete binding
 * subclass passes the views in constructor order and implements setRates; rates is protected so
 * that subclass can read it.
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
 * Token detail header binding (sol layout): the header views and the rates variable.
 */
public abstract class TokenDetailBindingBase extends ViewDataBinding {
    public final ImageView btnBack;
    public final AppCompatImageView btnBridge;
    public final AppCompatImageView btnBuy;
    public final AppCompatImageView btnReceive;
    public final AppCompatImageView btnSend;
    public final AppCompatImageView btnSwap;
    public final AppCompatImageView ivOpt;
    public final LinearLayout llBridge;
    public final LinearLayout llSwap;
    public final MagicIndicator magicIndicator;
    public final AppCompatTextView tvAmount;
    public final TextView tvSymbol;
    public final AppCompatTextView tvValue;
    public final ViewPager viewPager;
    /**
     * The constructor doesn't set this, so it is null until something assigns it. Because it is
     * protected, code outside the package that is not a subclass can change it only through
     * setRates.
     */
    protected TokenInfoJoinSplTokenRates rates;

    /**
     * Arguments are matched by position. A caller can swap two of the six AppCompatImageView
     * parameters from btnBridge to ivOpt, or tvAmount and tvValue, without a compile error, and
     * the fields would then point at the wrong views.
     */
    protected TokenDetailBindingBase(Object obj, View view, ImageView btnBack, AppCompatImageView btnBridge,
            AppCompatImageView btnBuy, AppCompatImageView btnReceive, AppCompatImageView btnSend,
            AppCompatImageView btnSwap, AppCompatImageView ivOpt, LinearLayout llBridge, LinearLayout llSwap,
            MagicIndicator magicIndicator, AppCompatTextView tvAmount, TextView tvSymbol, AppCompatTextView tvValue,
            ViewPager viewPager) {
        // The 0 is the count of local field slots, so this binding registers nothing for change
        // observation.
        super(obj, view, 0);
        this.btnBack = btnBack;
        this.btnBridge = btnBridge;
        this.btnBuy = btnBuy;
        this.btnReceive = btnReceive;
        this.btnSend = btnSend;
        this.btnSwap = btnSwap;
        this.ivOpt = ivOpt;
        this.llBridge = llBridge;
        this.llSwap = llSwap;
        this.magicIndicator = magicIndicator;
        this.tvAmount = tvAmount;
        this.tvSymbol = tvSymbol;
        this.tvValue = tvValue;
        this.viewPager = viewPager;
    }

    public abstract void setRates(TokenInfoJoinSplTokenRates rates);
}
