/*
 * Binds the send-token screen layout. Three variables, a token-info suggestion, a token name and
 * an amount text, feed a token icon and an amount label. Each setter stores its value, sets one
 * dirty bit and schedules a rebind. executeBindings later takes and clears the bits under the lock
 * and updates only the views whose inputs changed. Bit 0x8 marks a full refresh; invalidateAll
 * sets it, and the constructor calls invalidateAll once the views are located.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class SendTokenBinding2 extends WalletEvmSendBinding {

    /**
     * Slots 4 to 44 hold views found by id. Slots below 4 hold views found by their tags,
     * including the root RelativeLayout in slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.ivClose, 5);
        viewsWithIds.put(R.id.tvTitle, 6);
        viewsWithIds.put(R.id.rlToken, 7);
        viewsWithIds.put(R.id.llTo, 8);
        viewsWithIds.put(R.id.tvTo, 9);
        viewsWithIds.put(R.id.didRecyclerView, 10);
        viewsWithIds.put(R.id.mcvTo, 11);
        viewsWithIds.put(R.id.iv_address_book, 12);
        viewsWithIds.put(R.id.iv_scan, 13);
        viewsWithIds.put(R.id.etAddress, 14);
        viewsWithIds.put(R.id.tv_recent, 15);
        viewsWithIds.put(R.id.tv_click_to_add, 16);
        viewsWithIds.put(R.id.rlSendCoinMax, 17);
        viewsWithIds.put(R.id.tvAmount, 18);
        viewsWithIds.put(R.id.tvSendCoinMax, 19);
        viewsWithIds.put(R.id.tvSubfixTokenName, 20);
        viewsWithIds.put(R.id.mcvAmount, 21);
        viewsWithIds.put(R.id.etSendAmount, 22);
        viewsWithIds.put(R.id.sendCoinUsd, 23);
        viewsWithIds.put(R.id.llFee, 24);
        viewsWithIds.put(R.id.tvTxtFree, 25);
        viewsWithIds.put(R.id.tvRefreshIn, 26);
        viewsWithIds.put(R.id.clGasFee, 27);
        viewsWithIds.put(R.id.cl1559support, 28);
        viewsWithIds.put(R.id.tvEthFeeNormal, 29);
        viewsWithIds.put(R.id.tvNormalFee, 30);
        viewsWithIds.put(R.id.tvEthFeeMax, 31);
        viewsWithIds.put(R.id.tvMaxFee, 32);
        viewsWithIds.put(R.id.tvGasMode, 33);
        viewsWithIds.put(R.id.maxTime, 34);
        viewsWithIds.put(R.id.iv_forward, 35);
        viewsWithIds.put(R.id.tv_total, 36);
        viewsWithIds.put(R.id.tvTotalUsdMax, 37);
        viewsWithIds.put(R.id.clGasFeeTotal, 38);
        viewsWithIds.put(R.id.tv_total_amount, 39);
        viewsWithIds.put(R.id.tv_total_amount_max, 40);
        viewsWithIds.put(R.id.mcvSend, 41);
        viewsWithIds.put(R.id.bottomLayout, 42);
        viewsWithIds.put(R.id.btSend, 43);
        viewsWithIds.put(R.id.lottieLoading, 44);
    }

    public SendTokenBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has 45 slots, indices 0 to 44, which matches the highest index put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, null, sViewsWithIds));
    }
    private SendTokenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[44]
            , (android.widget.TextView) bindings[34]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[41]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[37]
            );
        // mapBindings has already found these views by their tags, so the tags are cleared here,
        // along with the root's.
        this.ivTokenIcon.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.tvSendCoinAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the three variable bits and falls in both masks that
                // executeBindings tests, so every bound view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 22, 13 and 23 route to the three setters, and any other id returns false and changes
        // nothing. The cast throws ClassCastException if the value has the wrong type.
        if (22 == variableId) {
            setSuggest((com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates) variable);
        }
        else if (13 == variableId) {
            setTokenName((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setAmountText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 makes the next executeBindings reload the token icon. notifyPropertyChanged uses the
     * same id 22 that setVariable accepts.
     */
    @Override
    public final void setSuggest(com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates Suggest) {
        this.mSuggest = Suggest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Bit 0x2 also falls in the icon mask 0xb, so a new name reloads the icon but leaves the
     * amount text alone.
     */
    @Override
    public final void setTokenName(java.lang.String TokenName) {
        this.mTokenName = TokenName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls only in the text mask 0xc, so a new amount updates tvSendCoinAmount without
     * reloading the icon.
     */
    @Override
    public final void setAmountText(java.lang.String AmountText) {
        this.mAmountText = AmountText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one synchronized block. A setter that runs during
        // binding therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates suggest = mSuggest;
        java.lang.String tokenName = mTokenName;
        java.lang.String amountText = mAmountText;
        java.lang.String suggestTokenInfoAddress = null;
        com.zendetor.api.infrastructure.db.table.TokenInfo suggestTokenInfo = null;

        // 0xb is 0x1 | 0x2 | 0x8. The address stays null when suggest or its token info is null.
        // Example: setTokenName alone leaves the flags at 0x2, and 0x2 & 0xb = 0x2, so this branch
        // runs.
        if ((dirtyFlags & 0xbL) != 0) {
            if (suggest != null) {
                suggestTokenInfo = suggest.getTokenInfo();
            }
            if (suggestTokenInfo != null) {
                suggestTokenInfoAddress = suggestTokenInfo.getAddress();
            }
        }
        // The icon loader gets the token name and the address derived above, even when the address
        // is null. It also gets two drawables resolved against the icon's own context.
        if ((dirtyFlags & 0xbL) != 0) {
            ImageLoadUtils.loadTokenImage(this.ivTokenIcon, tokenName, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivTokenIcon.getContext(), R.drawable.pn_ic_placeholder_circle), true, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivTokenIcon.getContext(), R.drawable.pn_ic_token_normal), suggestTokenInfoAddress, null);
        }
        // 0xc is 0x4 | 0x8. Example: after setAmountText alone the flags are 0x4; 0x4 & 0xb = 0
        // skips the icon, and 0x4 & 0xc = 0x4 sets the text.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendCoinAmount, amountText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
