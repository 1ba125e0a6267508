/*
 * Binds a wallet-choice panel of cards with icons. Its only work is drawing five wallet icons as
 * rounded drawables. invalidateAll sets the full-refresh bit 0x2. executeBindings takes and clears
 * the flags under the lock and loads the icons only when that bit is set, so they are drawn on the
 * first bind and after each later invalidateAll. The one declared variable is accepted but neither
 * stored nor bound.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class WalletSelectBinding extends AddWalletChooseBinding {

    /**
     * Slots 7 to 17 hold views found by id. Lower slots hold views found by their tags, including
     * the FrameLayout in slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.close, 7);
        viewsWithIds.put(R.id.llEvmChain, 8);
        viewsWithIds.put(R.id.rlMetaMask, 9);
        viewsWithIds.put(R.id.rlRainbow, 10);
        viewsWithIds.put(R.id.rlTrust, 11);
        viewsWithIds.put(R.id.icTrust, 12);
        viewsWithIds.put(R.id.rlImToken, 13);
        viewsWithIds.put(R.id.rlBitKeep, 14);
        viewsWithIds.put(R.id.rlWalletConnect, 15);
        viewsWithIds.put(R.id.icWalletConnect, 16);
        viewsWithIds.put(R.id.rlPhantom, 17);
    }

    public WalletSelectBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 18 slots, indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private WalletSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            );
        // These views were found by their tags, which are cleared now that mapBindings is done
        // with them.
        this.container.setTag(null);
        this.icBitkeep.setTag(null);
        this.icImtoken.setTag(null);
        this.icMetamask.setTag(null);
        this.icPhantom.setTag(null);
        this.icRainbow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that executeBindings tests, so this call schedules the icon load.
                mDirtyFlags = 0x2L;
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
        // Id 7 is accepted only if the value casts to String; otherwise ClassCastException is
        // thrown. The value is dropped, sets no dirty bit and schedules no rebind. Other ids
        // return false.
        if (7 == variableId) {
            java.lang.String value = (java.lang.String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means a concurrent invalidateAll
        // sets 0x2 again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each icon's drawable is resolved with that view's own context and passed to
        // loadRoundedDrawable with the same value 6.
        if ((dirtyFlags & 0x2L) != 0) {
            ImageLoadUtils.loadRoundedDrawable(this.icBitkeep, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icBitkeep.getContext(), R.drawable.pn_ic_bitkeep), 6);
            ImageLoadUtils.loadRoundedDrawable(this.icImtoken, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icImtoken.getContext(), R.drawable.pn_ic_imtoken), 6);
            ImageLoadUtils.loadRoundedDrawable(this.icMetamask, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icMetamask.getContext(), R.drawable.pn_ic_metamask), 6);
            ImageLoadUtils.loadRoundedDrawable(this.icPhantom, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icPhantom.getContext(), R.drawable.pn_ic_phantom), 6);
            ImageLoadUtils.loadRoundedDrawable(this.icRainbow, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icRainbow.getContext(), R.drawable.pn_ic_rainbow), 6);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
