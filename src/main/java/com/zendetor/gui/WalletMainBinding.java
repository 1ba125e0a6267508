/*
 * Holds the wallet home screen's views as public final fields assigned once by the constructor.
 * These cover the header, the action buttons, the chain switcher, the address and balance texts,
 * and the tab pager with its indicator. No data variables are declared and no local fields are
 * tracked. A concrete subclass supplies the views in parameter order.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of the wallet home layout (pn_fragment_wallet_main), named as WalletMainFragment uses them.
 */
public abstract class WalletMainBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    /**
     * This is a plain ImageView, unlike the AppCompatImageView action buttons. Among the later
     * parameters, only walletBadge and ivWalletIcon share its type.
     */
    public final ImageView back;
    public final AppCompatImageView btnBridge;
    public final AppCompatImageView btnBuy;
    public final AppCompatImageView btnReceive;
    public final AppCompatImageView btnSend;
    public final AppCompatImageView btnSwap;
    public final TextView tvChainName;
    public final FrameLayout pwdWarning;
    public final AppCompatImageView ivAddToken;
    public final AppCompatImageView ivBrowser;
    public final AppCompatImageView chainChangeArrow;
    public final AppCompatImageView ivIcon;
    public final AppCompatImageView ivScan;
    public final AppCompatImageView ivSetting;
    public final ImageView walletBadge;
    public final ImageView ivWalletIcon;
    public final LinearLayout bridgeContainer;
    public final LinearLayout buyContainer;
    /**
     * This is typed MaterialCardView despite the ll prefix, the same type as mcvAddress.
     * bridgeContainer, buyContainer and swapContainer are the LinearLayouts.
     */
    public final MaterialCardView llChainChange;
    public final LinearLayout swapContainer;
    public final MagicIndicator magicIndicator;
    public final MaterialCardView mcvAddress;
    /**
     * This is typed as a Toolbar, so Toolbar methods can be called on it without a cast.
     */
    public final Toolbar headerBackground;
    public final AppCompatTextView tvAddress;
    public final AppCompatTextView tvBalance;
    public final AppCompatTextView tvWalletName;
    public final ViewPager viewPager;

    /**
     * Twenty-eight views bind by position. Several groups share a type: the five buttons from
     * btnBridge to btnSwap, the six icons from ivAddToken to ivSetting, llChainChange and
     * mcvAddress, and tvAddress, tvBalance and tvWalletName. A swapped pair within a group still
     * compiles but wires, say, the btnSend field to the swap view.
     */
    protected WalletMainBinding(Object obj, View view, AppBarLayout appBar, ImageView back,
            AppCompatImageView btnBridge, AppCompatImageView btnBuy, AppCompatImageView btnReceive,
            AppCompatImageView btnSend, AppCompatImageView btnSwap, TextView tvChainName,
            FrameLayout pwdWarning, AppCompatImageView ivAddToken, AppCompatImageView ivBrowser,
            AppCompatImageView chainChangeArrow, AppCompatImageView ivIcon, AppCompatImageView ivScan,
            AppCompatImageView ivSetting, ImageView walletBadge, ImageView ivWalletIcon,
            LinearLayout bridgeContainer, LinearLayout buyContainer, MaterialCardView llChainChange,
            LinearLayout swapContainer, MagicIndicator magicIndicator, MaterialCardView mcvAddress,
            Toolbar headerBackground, AppCompatTextView tvAddress, AppCompatTextView tvBalance,
            AppCompatTextView tvWalletName, ViewPager viewPager) {
        super(obj, view, 0);
        this.appBar = appBar;
        this.back = back;
        this.btnBridge = btnBridge;
        this.btnBuy = btnBuy;
        this.btnReceive = btnReceive;
        this.btnSend = btnSend;
        this.btnSwap = btnSwap;
        this.tvChainName = tvChainName;
        this.pwdWarning = pwdWarning;
        this.ivAddToken = ivAddToken;
        this.ivBrowser = ivBrowser;
        this.chainChangeArrow = chainChangeArrow;
        this.ivIcon = ivIcon;
        this.ivScan = ivScan;
        this.ivSetting = ivSetting;
        this.walletBadge = walletBadge;
        this.ivWalletIcon = ivWalletIcon;
        this.bridgeContainer = bridgeContainer;
        this.buyContainer = buyContainer;
        this.llChainChange = llChainChange;
        this.swapContainer = swapContainer;
        this.magicIndicator = magicIndicator;
        this.mcvAddress = mcvAddress;
        this.headerBackground = headerBackground;
        this.tvAddress = tvAddress;
        this.tvBalance = tvBalance;
        this.tvWalletName = tvWalletName;
        this.viewPager = viewPager;
    }
}
