/*
 * Keeps the two indicator images of a WalletConnectTabFragment in step with its ViewPager. Only
 * onPageSelected acts; the scroll callbacks do nothing.
 */
package com.zendetor.gui;

import androidx.viewpager.widget.ViewPager;

import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment;

public final class WalletConnectPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WalletConnectTabFragment fragment;

    public WalletConnectPageChangeListener(WalletConnectTabFragment fragment2) {
        this.fragment = fragment2;
    }

    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageSelected(int position) {
        // Page 0 shows previousButton selected and nextButton normal, and any other position, for
        // example 1, swaps them. getBinding is called for each image, so the fragment's binding
        // must exist whenever a page is selected.
        if (position == 0) {
            this.fragment.getBinding().nextButton.setImageResource(R.drawable.pn_bg_connect_mobile_normal);
            this.fragment.getBinding().previousButton.setImageResource(R.drawable.pn_bg_connect_mobile_selected);
            return;
        }
        this.fragment.getBinding().previousButton.setImageResource(R.drawable.pn_bg_connect_mobile_normal);
        this.fragment.getBinding().nextButton.setImageResource(R.drawable.pn_bg_connect_mobile_selected);
    }
}
