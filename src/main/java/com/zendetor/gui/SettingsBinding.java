/*
 * Binds the settings screen: viewIdMap assigns slots 1 to 42 to the screen's views, and
 * mapBindings fills a 43-slot array with the root RelativeLayout at slot 0. The private
 * constructor passes 21 of those views to SettingBinding in that class's parameter order, which is
 * not slot order. The remaining views, such as the toolbar and most row icons, are mapped but not
 * kept. There are no variables: invalidateAll sets one dirty bit, executeBindings clears it, and
 * field changes are declined.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class SettingsBinding extends SettingBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The slot numbers here are the indices the private constructor reads. Changing one means
        // moving the matching cast; otherwise the wrong view reaches SettingBinding, or the cast
        // fails if the types differ.
        sparseIntArray.put(R.id.powerby, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.ivClose, 3);
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.rlCurrWallet, 5);
        viewIdMap.put(R.id.ivCurrWallet, 6);
        viewIdMap.put(R.id.tvWalletName, 7);
        viewIdMap.put(R.id.tvWalletAddress, 8);
        viewIdMap.put(R.id.tvManage, 9);
        viewIdMap.put(R.id.rlAddressBook, 10);
        viewIdMap.put(R.id.ivAddressBook, 11);
        viewIdMap.put(R.id.rlSecurity, 12);
        viewIdMap.put(R.id.rlSecurityManager, 13);
        viewIdMap.put(R.id.ivSecurityManager, 14);
        viewIdMap.put(R.id.ivSecurityDot, 15);
        viewIdMap.put(R.id.mcvMasterPassword, 16);
        viewIdMap.put(R.id.rlMasterPassword, 17);
        viewIdMap.put(R.id.ivMasterPassword, 18);
        viewIdMap.put(R.id.rlConnectedSite, 19);
        viewIdMap.put(R.id.ivConnectedSite, 20);
        viewIdMap.put(R.id.rlExperimental, 21);
        viewIdMap.put(R.id.ivExperimental, 22);
        viewIdMap.put(R.id.ivSettingForward, 23);
        viewIdMap.put(R.id.rlLanguage, 24);
        viewIdMap.put(R.id.ivLanguage, 25);
        viewIdMap.put(R.id.tvLanguage, 26);
        viewIdMap.put(R.id.ivForwardLan, 27);
        viewIdMap.put(R.id.rlCurrency, 28);
        viewIdMap.put(R.id.ivCurrency, 29);
        viewIdMap.put(R.id.tvCurrency, 30);
        viewIdMap.put(R.id.ivForward, 31);
        viewIdMap.put(R.id.rlAppearance, 32);
        viewIdMap.put(R.id.ivAppearance, 33);
        viewIdMap.put(R.id.tvAppearance, 34);
        viewIdMap.put(R.id.ivAppearanceForward, 35);
        viewIdMap.put(R.id.mcvContactUs, 36);
        viewIdMap.put(R.id.ivContactUs, 37);
        viewIdMap.put(R.id.rlPrivacy, 38);
        viewIdMap.put(R.id.ivPrivacy, 39);
        viewIdMap.put(R.id.rlTerms, 40);
        viewIdMap.put(R.id.ivTerms, 41);
        viewIdMap.put(R.id.tv_version, 42);
    }

    public SettingsBinding(DataBindingComponent component, View view) {
        // 43 is slot 0 for the root plus the 42 mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 43, null, viewIdMap));
    }

    // Receives the views located by mapBindings, indexed as in viewIdMap
    private SettingsBinding(DataBindingComponent component, View view, Object[] objects) {
        // The arguments follow SettingBinding's parameters: the close icon (slot 3), wallet icon
        // (6) and security dot (15) come first, then twelve MaterialCardView rows, then six
        // TextViews ending with wallet address (8) and wallet name (7).
        super(component, view,
                (AppCompatImageView) objects[3],
                (ImageView) objects[6],
                (ImageView) objects[15],
                (MaterialCardView) objects[36],
                (MaterialCardView) objects[16],
                (MaterialCardView) objects[10],
                (MaterialCardView) objects[32],
                (MaterialCardView) objects[19],
                (MaterialCardView) objects[5],
                (MaterialCardView) objects[28],
                (MaterialCardView) objects[21],
                (MaterialCardView) objects[24],
                (MaterialCardView) objects[38],
                (MaterialCardView) objects[12],
                (MaterialCardView) objects[40],
                (TextView) objects[34],
                (TextView) objects[30],
                (TextView) objects[26],
                (TextView) objects[42],
                (TextView) objects[8],
                (TextView) objects[7]);
        ((RelativeLayout) objects[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from the view; the line before
        // removes the tag mapBindings matched.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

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
        // Accepts any variable without storing it, so these calls never change what is shown.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the dirty bit and writes no view, so hasPendingBindings returns false
            // right after.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Declines every field change notification.
        return false;
    }
}
