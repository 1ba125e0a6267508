/*
 * Fills a transaction row from a TransInfo. The block time is formatted into the time text, and
 * TransInfoBinder fills the icon, amount, address and status views. setTransInfo stores the record
 * and sets flag 0x4, invalidateAll sets 0x8, and executeBindings redraws when either flag is
 * present. The root view itself is the card passed to TransItemBinding.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.TransInfo;

public final class TransactionDetailBinding extends TransItemBinding  {

    public static final android.util.SparseIntArray idIndexMap;
    static {
        idIndexMap = new android.util.SparseIntArray();
        // Only the title text is found by id; slots 0 to 5 come from binding tags.
        idIndexMap.put(R.id.textView, 6);
    }
    public long pendingFlags = -1;

    public TransactionDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, idIndexMap));
    }
    private TransactionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        TextView titleText = (TextView) bindings[6];
        // Clears the binding tags on every bound view, since mapBindings has already read them.
        this.iconImage.setTag(null);
        this.card.setTag(null);
        this.timeText.setTag(null);
        this.amountText.setTag(null);
        this.addressText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 18 and 25 are accepted and reported as set. Only id 24 reaches setTransInfo and so
        // the views.
        if (18 == variableId) {
            java.lang.Integer src = (java.lang.Integer) variable;
        }
        else if (25 == variableId) {
            java.lang.Integer transStatus = (java.lang.Integer) variable;
        }
        else if (24 == variableId) {
            setTransInfo((com.zendetor.api.infrastructure.db.table.TransInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransInfo(@Nullable TransInfo Info) {
        this.transInfo = Info;
        synchronized(this) {
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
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
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String transInfoBlockTime = null;
        long transInfoTimestamp = 0;
        // Reads the field once, so the whole pass works on one record.
        com.zendetor.api.infrastructure.db.table.TransInfo transInfo = this.transInfo;

        // Mask 0xc is 0x4 | 0x8, so a new record or a full invalidation both recompute. For
        // example, flags 0x4 & 0xc = 0x4, which is nonzero.
        if ((dirtyFlags & 0xcL) != 0) {



                // With no record, the timestamp stays 0 and is still passed to formatTimestamp.
                if (transInfo != null) {
                    transInfoTimestamp = transInfo.getBlockTime();
                }


                transInfoBlockTime = com.zendetor.gui.TimeFormatUtils.formatTimestamp(transInfoTimestamp);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The same bindAddress helper is called on both the icon image and the address text,
            // each given the record, which may be null.
            com.zendetor.gui.TransInfoBinder.bindAddress(this.iconImage, transInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, transInfoBlockTime);
            com.zendetor.gui.TransInfoBinder.bindAmount(this.amountText, transInfo);
            com.zendetor.gui.TransInfoBinder.bindAddress(this.addressText, transInfo);
            com.zendetor.gui.TransInfoBinder.bindStatus(this.statusText, transInfo);
        }
    }
}
