/*
 * Binds the wallet home screen: viewIdMap assigns slots 1 to 30 to the screen's views, and
 * mapBindings fills a 31-slot array with the root CoordinatorLayout at slot 0. The private
 * constructor casts 28 of those slots and hands them to WalletMainBinding in that class's
 * parameter order. collapsing_toolbar_layout (slot 2) and ivNft (slot 23) are mapped but not
 * passed on. The binding stores no variables, so its dirty bit only records that an invalidation
 * happened until executeBindings clears it.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class WalletHomeBinding extends WalletMainBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 1);
        viewIdMap.put(R.id.collapsing_toolbar_layout, 2);
        viewIdMap.put(R.id.ivWalletIcon, 3);
        viewIdMap.put(R.id.tvWalletName, 4);
        viewIdMap.put(R.id.mcvAddress, 5);
        viewIdMap.put(R.id.tvAddress, 6);
        viewIdMap.put(R.id.tvBalance, 7);
        viewIdMap.put(R.id.btnSend, 8);
        viewIdMap.put(R.id.btnReceive, 9);
        viewIdMap.put(R.id.llBuy, 10);
        viewIdMap.put(R.id.btnBuy, 11);
        viewIdMap.put(R.id.llSwap, 12);
        viewIdMap.put(R.id.btnSwap, 13);
        viewIdMap.put(R.id.llBrigde, 14);
        viewIdMap.put(R.id.btnBridge, 15);
        viewIdMap.put(R.id.toolbar, 16);
        viewIdMap.put(R.id.back, 17);
        viewIdMap.put(R.id.llChainChange, 18);
        viewIdMap.put(R.id.ivIcon, 19);
        viewIdMap.put(R.id.chainName, 20);
        viewIdMap.put(R.id.ivChainArrow, 21);
        viewIdMap.put(R.id.ivBrowser, 22);
        viewIdMap.put(R.id.ivNft, 23);
        viewIdMap.put(R.id.ivScan, 24);
        viewIdMap.put(R.id.ivSetting, 25);
        viewIdMap.put(R.id.flSettingDot, 26);
        viewIdMap.put(R.id.ivSettingDot, 27);
        viewIdMap.put(R.id.magicIndicator, 28);
        viewIdMap.put(R.id.ivAddToken, 29);
        viewIdMap.put(R.id.viewPager, 30);
    }

    public WalletHomeBinding(DataBindingComponent component, View view) {
        // 31 is the root slot plus the 30 ids above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 31, null, viewIdMap));
    }

    // Receives the views located by mapBindings, indexed as in viewIdMap
    private WalletHomeBinding(DataBindingComponent component, View view, Object[] objects) {
        // The arguments follow WalletMainBinding's parameters, not slot order. For example, the
        // back ImageView is slot 17 but the second argument, and the ViewPager from slot 30 comes
        // last. Swapping two slots of the same type would still compile but bind the wrong views.
        super(component, view,
                (AppBarLayout) objects[1],
                (ImageView) objects[17],
                (AppCompatImageView) objects[15],
                (AppCompatImageView) objects[11],
                (AppCompatImageView) objects[9],
                (AppCompatImageView) objects[8],
                (AppCompatImageView) objects[13],
                (TextView) objects[20],
                (FrameLayout) objects[26],
                (AppCompatImageView) objects[29],
                (AppCompatImageView) objects[22],
                (AppCompatImageView) objects[21],
                (AppCompatImageView) objects[19],
                (AppCompatImageView) objects[24],
                (AppCompatImageView) objects[25],
                (ImageView) objects[27],
                (ImageView) objects[3],
                (LinearLayout) objects[14],
                (LinearLayout) objects[10],
                (MaterialCardView) objects[18],
                (LinearLayout) objects[12],
                (MagicIndicator) objects[28],
                (MaterialCardView) objects[5],
                (Toolbar) objects[16],
                (AppCompatTextView) objects[6],
                (AppCompatTextView) objects[7],
                (AppCompatTextView) objects[4],
                (ViewPager) objects[30]);
        ((CoordinatorLayout) objects[0]).setTag(null);
        // Tags the root with this binding, after the previous line removed the tag mapBindings
        // used to find it.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Schedules executeBindings, which here only resets the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        // Every variable is reported as handled without being stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view is updated.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Declines every change notification without marking anything dirty.
        return false;
    }
}
