/*
 * Binds a layout to FragmentWalletTokenDetailEvmBinding and keeps its own tokenLogo view from slot
 * 1. The token arrives through setVariable id 21 or setToken, which stores it, raises dirty bit
 * 0x1 and schedules a rebind, while invalidateAll sets 0x4. executeBindings snapshots and clears
 * the bits under the lock. When either bit is set, it takes the logo URI and token-info address
 * and passes them with two resource drawables to ImageLoadUtils.loadTokenImage.
 */
package com.zendetor.gui;

public final class TokenDetailBinding extends FragmentWalletTokenDetailEvmBinding {
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 2);
        sparseIntArray.put(R.id.collapsing_toolbar_layout, 3);
        sparseIntArray.put(R.id.tokenAmount, 4);
        sparseIntArray.put(R.id.tv_usd, 5);
        sparseIntArray.put(R.id.btnSend, 6);
        sparseIntArray.put(R.id.btnReceive, 7);
        sparseIntArray.put(R.id.llBuy, 8);
        sparseIntArray.put(R.id.btnBuy, 9);
        sparseIntArray.put(R.id.llSwap, 10);
        sparseIntArray.put(R.id.btnSwap, 11);
        sparseIntArray.put(R.id.llBrigde, 12);
        sparseIntArray.put(R.id.btnBridge, 13);
        sparseIntArray.put(R.id.toolbar2, 14);
        sparseIntArray.put(R.id.back, 15);
        sparseIntArray.put(R.id.tvTitle, 16);
        sparseIntArray.put(R.id.ivOpt, 17);
        sparseIntArray.put(R.id.magicIndicator, 18);
        sparseIntArray.put(R.id.viewPager, 19);
    }

    /**
     * Set once from slot 1 and passed to the image helper on every pass that loads the token
     * image.
     */
    public final android.widget.ImageView tokenLogo;
    public long mDirtyFlags = -1L;

    public TokenDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20
                        , null, sViewsWithIds));
    }

    private TokenDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slots; many arguments share
        // AppCompatImageView, so a swap compiles yet binds the wrong button.
        super(bindingComponent, root,
                (android.widget.ImageView) bindings[15],
                (androidx.appcompat.widget.AppCompatImageView) bindings[13],
                (androidx.appcompat.widget.AppCompatImageView) bindings[9],
                (androidx.appcompat.widget.AppCompatImageView) bindings[7],
                (androidx.appcompat.widget.AppCompatImageView) bindings[6],
                (androidx.appcompat.widget.AppCompatImageView) bindings[11],
                (androidx.appcompat.widget.AppCompatImageView) bindings[17],
                (android.widget.LinearLayout) bindings[12],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[10],
                (net.lucode.hackware.magicindicator.MagicIndicator) bindings[18],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (android.widget.TextView) bindings[16],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.viewpager.widget.ViewPager) bindings[19]);
        com.google.android.material.appbar.AppBarLayout appBarLayout = (com.google.android.material.appbar.AppBarLayout)bindings[2];
        com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout = (com.google.android.material.appbar.CollapsingToolbarLayout)bindings[3];
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar)bindings[14];
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout)bindings[0];
        frameLayout.setTag(null);
        this.tokenLogo = (android.widget.ImageView)bindings[1];
        this.tokenLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is inside mask 0x5, so a full refresh reloads the logo.
            mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 21 goes to setToken, where a non-null value of another type throws
        // ClassCastException; id 27 returns true but changes nothing; other ids return false.
        if (21 == variableId) {
            setToken((com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates) variable);
        }
        else if (27 == variableId) {
            // Accepted, but not bound by this layout.
            TokenDetailViewModel viewModel = (TokenDetailViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToken(com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates input) {
        this.tokenRates = input;
        synchronized(this) {
            // The bit is ORed in, so bits already pending, such as 0x4 from invalidateAll, survive
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with id 21, matching the id setVariable uses for the token.
        notifyPropertyChanged(21);

        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a later setToken raises 0x1
            // again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null, so a missing token or token info reaches the helper as a null URI and
        // address instead of throwing.
        java.lang.String tokenRatesLogoURI = null;
        com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates tokenRates = this.tokenRates;
        java.lang.String tokenTokenInfoAddress = null;
        com.zendetor.api.infrastructure.db.table.TokenInfo tokenTokenInfo = null;
        // 0x5 joins 0x1 and 0x4: after setToken 1 & 5 = 1 and after invalidateAll 4 & 5 = 4, so
        // both load; with flags at 0 nothing is done.
        if ((dirtyFlags & 0x5L) != 0) {

                if (tokenRates != null) {

                    tokenTokenInfo = tokenRates.getTokenInfo();
                    tokenRatesLogoURI = tokenRates.getLogoURI();
                }


                // Checked separately because a non-null token can still return null from
                // getTokenInfo, which leaves the address null.
                if (tokenTokenInfo != null) {

                    tokenTokenInfoAddress = tokenTokenInfo.getAddress();
                }

        }

        if ((dirtyFlags & 0x5L) != 0) {


            // Both drawables are resolved from tokenLogo's context on every call; null URI or
            // address values are passed through as they are.
            com.zendetor.gui.ImageLoadUtils.loadTokenImage(
                    this.tokenLogo
                    , tokenRatesLogoURI
                    , androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tokenLogo.getContext(), R.drawable.pn_ic_placeholder_circle)
                    , java.lang.Boolean.TRUE
                    , androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tokenLogo.getContext(), R.drawable.pn_ic_token_normal)
                    , tokenTokenInfoAddress
                    , null
            );
        }
    }
}
