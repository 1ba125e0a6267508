/*
 * Binds one transaction row to a TransInfo. setTransInfo, or setVariable with id 24, stores the
 * value, sets dirty bit 0x4 and schedules a rebind, while invalidateAll sets 0x8. executeBindings
 * takes and clears the flags under the lock. If either bit is set, it formats the block time into
 * the title and lets TransInfoViews2 fill the icon, amount, peer and action views from the same
 * TransInfo.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.TransInfo;

public final class TransactionItemBinding extends BaseTransactionItemBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only textView has an id here; slots 0 to 5 (the card, the icon and four texts) are found
        // by binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.textView, 6);
    }

    public TransactionItemBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private TransactionItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order differs from parameter order: statusText is slot 2, while title, amountText
        // and timeText are slots 3 to 5.
        super(component, root, (AppCompatImageView) bindings[1], (MaterialCardView) bindings[0],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
        this.icon.setTag(null);
        this.card.setTag(null);
        this.title.setTag(null);
        this.amountText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit; together with 0x4 from setTransInfo it forms the 0xc
            // mask that executeBindings tests.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        Boolean variableSet = true;
        // Ids 18 and 25 must be Integers or the cast throws; id 24 must be a TransInfo and goes
        // through setTransInfo; any other id returns false.
        if (18 == variableId) {
            Integer parsedTestInt = (Integer) variable;
        } else if (25 == variableId) {
            Integer parsedInt = (Integer) variable;
        } else if (24 == variableId) {
            setTransInfo((TransInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTransInfo(TransInfo transInfo) {
        // The value is stored before the flag is raised, so the rebind that follows reads the new
        // value.
        this.transInfo = transInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the transInfo property, then schedules the rebind.
        notifyPropertyChanged(BR.transInfo);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidTextStringOfTransInfoGetBlockTime = null;
        long transInfoGetBlockTime = 0;
        // Read once into a local, so every view in this pass uses the same TransInfo even if the
        // field is replaced meanwhile.
        TransInfo transInfo = this.transInfo;
        // 0x4 marks a transInfo change, 0x8 a full rebind
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null TransInfo the time stays 0. Example: after setTransInfo(null),
            // dirtyFlags is 0x4, and 0x4 & 0xc is nonzero, so formatTimestamp(0) supplies the
            // title.
            if (transInfo != null) {
                transInfoGetBlockTime = transInfo.getBlockTime();
            }
            androidTextStringOfTransInfoGetBlockTime = TimeFormatUtils.formatTimestamp(transInfoGetBlockTime);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The formatted time goes to the title view and the peer text to timeText, as these
            // calls pass them; each TransInfoViews2 setter receives transInfo as it is, including
            // null.
            TransInfoViews2.setTransTypeIcon(this.icon, transInfo);
            TextViewBindingAdapter.setText(this.title, androidTextStringOfTransInfoGetBlockTime);
            TransInfoViews2.setTransAmountText(this.amountText, transInfo);
            TransInfoViews2.setTransPeerText(this.timeText, transInfo);
            TransInfoViews2.setTransActionText(this.statusText, transInfo);
        }
    }
}
