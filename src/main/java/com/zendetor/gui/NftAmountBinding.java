/*
 * Binds an NFT row used for batch sending: a 3D badge, icon card, name, type and amount, plus a
 * minus/plus stepper around an editable amount field. The public constructor fills 13 slots, 1 to
 * 12 by resource ID and slot 0, the root, by layout tag. Eight of those views go to
 * BatchSendItemBinding. No variables or observable fields exist, so executeBindings only clears
 * dirtyFlags.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class NftAmountBinding extends BatchSendItemBinding {
    /**
     * Twelve IDs fill slots 1 to 12. For example, etUiAmount lands in objects[11] and tvAdd in
     * objects[12].
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.rlCard, 1);
        viewIdMap.put(R.id.iv3d, 2);
        viewIdMap.put(R.id.mcvIcon, 3);
        viewIdMap.put(R.id.ivIcon, 4);
        viewIdMap.put(R.id.llSymbolAmount, 5);
        viewIdMap.put(R.id.name, 6);
        viewIdMap.put(R.id.type, 7);
        viewIdMap.put(R.id.amount, 8);
        viewIdMap.put(R.id.mcvNFTBatchSend, 9);
        viewIdMap.put(R.id.tvMinus, 10);
        viewIdMap.put(R.id.etUiAmount, 11);
        viewIdMap.put(R.id.tvAdd, 12);
    }

    public NftAmountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private NftAmountBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow BatchSendItemBinding's parameter order, not slot order: amount 8,
        // etUiAmount 11, iv3d 2, ivIcon 4, name 6, tvAdd 12, tvMinus 10, type 7. Five of these are
        // TextViews, so swapping two of them still compiles but binds the wrong view to each
        // field.
        super(bindingComponent, root, (TextView) objects[8], (EditText) objects[11], (AppCompatImageView) objects[2], (ImageView) objects[4], (TextView) objects[6], (TextView) objects[12], (TextView) objects[10], (TextView) objects[7]);
        LinearLayout symbolAmountLayout = (LinearLayout) objects[5];
        MaterialCardView iconCard = (MaterialCardView) objects[3];
        MaterialCardView batchSendCard = (MaterialCardView) objects[9];
        RelativeLayout cardLayout = (RelativeLayout) objects[1];
        this.dirtyFlags = -1L;
        ((RelativeLayout) objects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
        return true;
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
