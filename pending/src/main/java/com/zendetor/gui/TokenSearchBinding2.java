/*
 * Binds the token search screen, which embeds a separate no-record layout as a child binding. The
 * static tables place that include at slot 4 inside the view at slot 1, and the id-based views in
 * slots 5 to 14. Each lifecycle call also reaches the child: invalidateAll and setLifecycleOwner
 * pass through, and hasPendingBindings asks the child as well. onFieldChange reacts to the child's
 * changes, and executeBindings clears this binding's flags and then runs the child's bindings.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.gui.view.PnSwitch;

public final class TokenSearchBinding2 extends TokenSearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // Sized to the 15 binding slots; only slot 1 carries includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The three arrays run in parallel: entry 0 gives the include's layout name, the slot (4)
        // that receives its binding, and its layout resource.
        String[] layoutNames = new String[1];
        layoutNames[0] = "pn_view_no_record";
        int[] indexes = new int[1];
        indexes[0] = 4;
        int[] layoutIds = new int[1];
        layoutIds[0] = R.layout.pn_view_no_record;
        // the no-record layout is included inside the view at binding index 1
        sIncludes.setIncludes(1, layoutNames, indexes, layoutIds);

        // Slots 5 to 14 are filled by view id; slots 0 to 4 come from binding tags and the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.mcvSearch, 7);
        sViewsWithIds.put(R.id.etSearch, 8);
        sViewsWithIds.put(R.id.iv_clear, 9);
        sViewsWithIds.put(R.id.rlAddCustom, 10);
        sViewsWithIds.put(R.id.rlHiddenToken, 11);
        sViewsWithIds.put(R.id.rlHiddenSuspiciousToken, 12);
        sViewsWithIds.put(R.id.ivHiddenSuspiciousToken, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }

    public TokenSearchBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 15, sIncludes, sViewsWithIds));
    }

    private TokenSearchBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 4 holds the included layout's binding rather than a view, so it is cast to
        // TitledItemBindingBase.
        super(component, root, (AppCompatImageView) bindings[6], (AppCompatEditText) bindings[8],
                (TitledItemBindingBase) bindings[4], (ImageView) bindings[9], (PnSwitch) bindings[13],
                (MaterialCardView) bindings[7], (RecyclerView) bindings[14], (RelativeLayout) bindings[10],
                (RelativeLayout) bindings[11], (RelativeLayout) bindings[2]);
        TitledItemBindingBase baseTitledItem = this.pnViewNoRecord;
        // Registers the included binding as this binding's child, so its rebinds are tied to this
        // one.
        this.setContainedBinding(baseTitledItem);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; bit 0x1 is set by onChangePnViewNoRecord.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its views are rebuilt along with this one.
        this.pnViewNoRecord.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings runs it.
        if (this.pnViewNoRecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding; any other id is ignored and returns false.
            case 0:
                return onChangePnViewNoRecord((TitledItemBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangePnViewNoRecord(TitledItemBindingBase PnViewNoRecord, int fieldId) {
        // Only a change of all fields (BR._all) sets bit 0x1; a specific field id returns false
        // and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id and keeps no value.
        Boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings share one lifecycle.
        this.pnViewNoRecord.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags before running the child's pending bindings.
        executeBindingsOn(this.pnViewNoRecord);
    }
}
