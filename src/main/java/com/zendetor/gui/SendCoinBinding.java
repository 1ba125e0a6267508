/*
 * Binds a layout to WalletSolSendBinding. The public constructor maps 25 view slots through
 * sViewsWithIds, and the private one hands the typed views to the superclass. Only displayText is
 * bound: setVariable or setDisplayText stores the string, raises dirty bit 0x4 and schedules a
 * rebind, while invalidateAll sets bit 0x8 instead. executeBindings snapshots and clears the bits
 * under the lock, then writes displayText into displayView when either bit was set.
 */
package com.zendetor.gui;

public final class SendCoinBinding extends WalletSolSendBinding {
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 3);
        sparseIntArray.put(R.id.ivClose, 4);
        sparseIntArray.put(R.id.tv_title, 5);
        sparseIntArray.put(R.id.rlToken, 6);
        sparseIntArray.put(R.id.ivToken, 7);
        sparseIntArray.put(R.id.mcvTo, 8);
        sparseIntArray.put(R.id.iv_address_book, 9);
        sparseIntArray.put(R.id.iv_scan, 10);
        sparseIntArray.put(R.id.etAddress, 11);
        sparseIntArray.put(R.id.tv_recent, 12);
        sparseIntArray.put(R.id.tv_click_to_add, 13);
        sparseIntArray.put(R.id.tv_amount, 14);
        sparseIntArray.put(R.id.tvSendCoinMax, 15);
        sparseIntArray.put(R.id.mcvAmount, 16);
        sparseIntArray.put(R.id.etSendAmount, 17);
        sparseIntArray.put(R.id.sendCoinUsd, 18);
        sparseIntArray.put(R.id.tv_txt_free, 19);
        sparseIntArray.put(R.id.tv_free_coin, 20);
        sparseIntArray.put(R.id.tvFreeUsd, 21);
        sparseIntArray.put(R.id.mcvSend, 22);
        sparseIntArray.put(R.id.tvSend, 23);
        sparseIntArray.put(R.id.lottieLoading, 24);
    }

    /**
     * Starts at -1, so the first executeBindings sees every bit, including those in mask 0xc, and
     * sets the text.
     */
    public long mDirtyFlags = -1L;

    public SendCoinBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25
                        , null, sViewsWithIds));
    }

    private SendCoinBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; several are same-typed
        // TextViews or cards, so a swap would compile but bind the wrong view.
        super(bindingComponent, root,
                (androidx.appcompat.widget.AppCompatEditText) bindings[11],
                (android.widget.EditText) bindings[17],
                (androidx.appcompat.widget.AppCompatImageView) bindings[9],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[10],
                (android.widget.ImageView) bindings[7],
                (com.airbnb.lottie.LottieAnimationView) bindings[24],
                (com.google.android.material.card.MaterialCardView) bindings[16],
                (com.google.android.material.card.MaterialCardView) bindings[22],
                (com.google.android.material.card.MaterialCardView) bindings[8],
                (android.widget.RelativeLayout) bindings[6],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[1]);
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar)bindings[3];
        android.widget.TextView textView2 = (android.widget.TextView)bindings[14];
        android.widget.TextView textView4 = (android.widget.TextView)bindings[20];
        android.widget.TextView textView7 = (android.widget.TextView)bindings[23];
        android.widget.TextView textView9 = (android.widget.TextView)bindings[5];
        android.widget.TextView textView10 = (android.widget.TextView)bindings[19];
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout)bindings[0];
        frameLayout.setTag(null);
        // This view exists only in some layout configurations.
        if (bindings[2] != null) {
            android.widget.ImageView optionalImageView = (android.widget.ImageView) bindings[2];
        }
        this.displayView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 marks a full refresh; it falls inside mask 0xc, so the text is rewritten on
            // the next pass.
            mDirtyFlags = 8;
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
        // Ids 22 and 13 return true but change no view; id 23 routes to setDisplayText, where a
        // non-null non-String throws ClassCastException; other ids return false.
        if (22 == variableId) {
            // Accepted, but not bound by this layout.
            com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates token = (com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates) variable;
        }
        else if (13 == variableId) {
            // Accepted, but not bound by this layout.
            java.lang.String title = (java.lang.String) variable;
        }
        else if (23 == variableId) {
            setDisplayText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDisplayText(java.lang.String input) {
        this.displayText = input;
        synchronized(this) {
            // Bit 0x4 is ORed in, keeping any bits still pending, so a refresh requested by
            // invalidateAll is not lost.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 23 changed, the same id that setVariable
        // routes here.
        notifyPropertyChanged(23);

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
            // Because copying and zeroing happen together under the lock, a setDisplayText
            // arriving afterwards raises 0x4 again and schedules another pass rather than being
            // swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String screenName = displayText;
        // 0xc joins bits 0x4 and 0x8: after setDisplayText the flags are 4 and 4 & 12 = 4, after
        // invalidateAll 8 & 12 = 8, and with no change 0 skips setText.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayView, screenName);
        }
    }
}
