/*
 * Binds the swap confirmation layout: a chain switch row, from and to token amounts, a network fee
 * card, a countdown and a continue button. The public constructor fills 20 slots, 18 by resource
 * ID and slots 0 and 1 by layout tags, and passes 15 of them to ProgressBinding. Variable id 7 is
 * taken as a String. executeBindings writes nothing to the views and only clears dirtyFlags.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class SwapConfirmBinding extends ProgressBinding {
    /**
     * IDs fill slots 2 to 19. For example, btContinue lands in objects[17] and tvCountDown in
     * objects[16]. Slot 0, cast to FrameLayout, and the optional slot 1 come from layout tags.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.llChainChange, 2);
        viewIdMap.put(R.id.iv_icon, 3);
        viewIdMap.put(R.id.chain_name, 4);
        viewIdMap.put(R.id.close, 5);
        viewIdMap.put(R.id.llSwapInfo, 6);
        viewIdMap.put(R.id.ivFromToken, 7);
        viewIdMap.put(R.id.tvFromValue, 8);
        viewIdMap.put(R.id.ivToToken, 9);
        viewIdMap.put(R.id.tvTo, 10);
        viewIdMap.put(R.id.tvToValue, 11);
        viewIdMap.put(R.id.mcvNetworkFee, 12);
        viewIdMap.put(R.id.rlNetworkFee, 13);
        viewIdMap.put(R.id.tvNetworkFeeTitle, 14);
        viewIdMap.put(R.id.tvNetworkFee, 15);
        viewIdMap.put(R.id.tvCountDown, 16);
        viewIdMap.put(R.id.btContinue, 17);
        viewIdMap.put(R.id.llCountDownInfo, 18);
        viewIdMap.put(R.id.rlUpdatePrice, 19);
    }

    public SwapConfirmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIdMap));
    }

    private SwapConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow ProgressBinding's parameter order, not slot order: button 17, chain
        // name 4, close 5, container 0, from icon 7, chain icon 3, to icon 9, then layouts 18, 6,
        // 12, 19 and TextViews 16, 8, 15, 11. Swapping two same-typed slots compiles but binds the
        // wrong views.
        super(bindingComponent, root, (AppCompatButton) objects[17], (TextView) objects[4], (AppCompatImageView) objects[5], (FrameLayout) objects[0], (ImageView) objects[7], (AppCompatImageView) objects[3], (ImageView) objects[9], (LinearLayout) objects[18], (LinearLayout) objects[6], (MaterialCardView) objects[12], (RelativeLayout) objects[19], (TextView) objects[16], (TextView) objects[8], (TextView) objects[15], (TextView) objects[11]);
        LinearLayout chainChangeLayout = (LinearLayout) objects[2];
        RelativeLayout networkFeeLayout = (RelativeLayout) objects[13];
        TextView networkFeeTitleView = (TextView) objects[14];
        TextView toView = (TextView) objects[10];
        // -1 sets every bit until invalidateAll below replaces it with 2.
        this.dirtyFlags = -1;
        ((View) this.rootView).setTag(null);
        // The view at index 1 only exists in some layout variants
        if (objects[1] != null) {
            ImageView optionalImageView = (ImageView) objects[1];
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This uses 2 where sibling bindings use 1. Any nonzero value keeps hasPendingBindings
            // true until executeBindings runs.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 7 is claimed. Its value is cast to String, so a non-null value of another type
        // throws ClassCastException, while null passes. Every other id returns false.
        boolean variableSet = true;
        if (7 == variableId) {
            String title = (String) variable;
        } else {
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
