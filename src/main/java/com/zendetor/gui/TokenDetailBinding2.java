/*
 * Binds the token detail header and loads the token logo from a bound rates object. mapBindings
 * fills 19 slots without includes. The typed views go to the base class, and slot 1 becomes this
 * class's own ivLogo. setVariable with id 21 calls setRates, which stores the object, marks bit 1
 * and schedules a rebind. executeBindings loads the logo whenever the rates bit or the
 * invalidate-all bit is set.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;
import com.zendetor.api.infrastructure.db.table.TokenInfo;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TokenDetailBinding2 extends TokenDetailBindingBase {

    /**
     * Maps ids to slots 2 to 18. Slot 0 is the root FrameLayout, and slot 1 is the logo, which is
     * not in this table.
     */
    public static final SparseIntArray viewsWithIds;

    public final ImageView ivLogo;

    /**
     * Bit value 1 means rates changed, and bit value 4 means everything is invalid. The initial -1
     * is replaced in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 2);
        viewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        viewsWithIds.put(R.id.tokenAmount, 4);
        viewsWithIds.put(R.id.tvUsd, 5);
        viewsWithIds.put(R.id.btnSend, 6);
        viewsWithIds.put(R.id.btnReceive, 7);
        viewsWithIds.put(R.id.btnBuy, 8);
        viewsWithIds.put(R.id.llSwap, 9);
        viewsWithIds.put(R.id.btnSwap, 10);
        viewsWithIds.put(R.id.llBrigde, 11);
        viewsWithIds.put(R.id.btnBridge, 12);
        viewsWithIds.put(R.id.toolbar2, 13);
        viewsWithIds.put(R.id.back, 14);
        viewsWithIds.put(R.id.tv_title, 15);
        viewsWithIds.put(R.id.ivOpt, 16);
        viewsWithIds.put(R.id.magic_indicator, 17);
        viewsWithIds.put(R.id.viewPager, 18);
    }

    public TokenDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // No included layouts. The array size of 19 is one more than the highest slot, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewsWithIds));
    }

    private TokenDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the base constructor's parameters. Slots 2, 3 and 13 are
        // found but not passed on.
        super(bindingComponent, root, (ImageView) bindings[14], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[16], (LinearLayout) bindings[11], (LinearLayout) bindings[9], (MagicIndicator) bindings[17], (AppCompatTextView) bindings[4], (TextView) bindings[15], (AppCompatTextView) bindings[5], (ViewPager) bindings[18]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.ivLogo = (ImageView) bindings[1];
        this.ivLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 21 routes to setRates. Id 27 returns true without effect. Any other id returns false,
        // so the caller knows it was not handled.
        if (21 == variableId) {
            setRates((TokenInfoJoinSplTokenRates) variable);
        } else if (27 == variableId) {
            // accepted, but not used by this layout
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setRates(TokenInfoJoinSplTokenRates rates) {
        // The field is written before the dirty bit is set, so a pass triggered by this change
        // reads the new value.
        this.rates = rates;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Tells property listeners that id 21 changed. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so every change notice is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reads and clears the flags under one lock. A change that arrives during this pass
            // sets fresh bits for the next one.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TokenInfo tokenInfo = null;
        String logoUri = null;
        TokenInfoJoinSplTokenRates rates = this.rates;
        String address = null;
        // Mask 5 combines bit 1 (rates) and bit 4 (invalidate all). After construction, dirty is
        // 4, and 4 & 5 = 4, so the logo loads even before any rates are set.
        long ratesDirty = dirty & 5L;
        if (ratesDirty != 0L) {
            // When rates is null, logoUri and address stay null and are passed on as is. The same
            // happens to address when the token info is null.
            if (rates != null) {
                tokenInfo = rates.getTokenInfo();
                logoUri = rates.getLogoURI();
            }
            if (tokenInfo != null) {
                address = tokenInfo.getAddress();
            }
        }
        if (ratesDirty != 0L) {
            ImageView logo = this.ivLogo;
            // Both drawables are taken from the logo view's own context.
            ImageLoadUtils.loadTokenImage(logo, logoUri,
                    AppCompatResources.getDrawable(logo.getContext(), R.drawable.pn_ic_placeholder_circle),
                    Boolean.TRUE,
                    AppCompatResources.getDrawable(this.ivLogo.getContext(), R.drawable.pn_ic_token_normal), address,
                    null);
        }
    }
}
