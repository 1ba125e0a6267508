/*
 * Data binding for a send screen that embeds an empty-state layout: the static tables map the
 * included layout and the view IDs to 14 slots, and the constructor passes ten of them to the base
 * class and registers the included binding as a child. Invalidation, pending checks, lifecycle
 * owner and execution are all forwarded to that child, and a change reported by the child sets
 * dirty bit 0x1.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class SendScreenBinding extends BaseSendScreenBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdIndex;
    static {
        // 14 is the slot count; the include places the empty-state layout in slot 2 under the view
        // at index 0, the root.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(0, new String[]{"pn_view_no_record_center"}, new int[]{2},
                new int[]{R.layout.pn_view_no_record_center});
        SparseIntArray i = new SparseIntArray();
        viewIdIndex = i;
        i.put(R.id.powerby, 1);
        i.put(R.id.toolbar, 3);
        i.put(R.id.ivClose, 4);
        i.put(R.id.tvTitle, 5);
        i.put(R.id.llAll, 6);
        i.put(R.id.ivSelectStatus, 7);
        i.put(R.id.smartRefresh, 8);
        i.put(R.id.recyclerView, 9);
        i.put(R.id.mcvSend, 10);
        i.put(R.id.bottomLayout, 11);
        i.put(R.id.btSend, 12);
        i.put(R.id.bottomGroup, 13);
    }

    public SendScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdIndex));
    }

    private SendScreenBinding(DataBindingComponent bindingComponent, View root, Object[] i) {
        super(bindingComponent, root,
                (Group) i[13], (TextView) i[12], (EmptyStateBaseBinding) i[2], (AppCompatImageView) i[4], (AppCompatImageView) i[7], (LinearLayoutCompat) i[6], (MaterialCardView) i[10], (RecyclerView) i[9], (TextView) i[5], (android.widget.RelativeLayout) i[11]);
        ImageView powerby5;
        Object powerby50 = i[1];
        if (powerby50 == null) {
            powerby5 = null;
        } else{
            powerby5 = (ImageView) powerby50;
        }
        com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh8 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) i[8];
        androidx.appcompat.widget.Toolbar toolbar9 = (androidx.appcompat.widget.Toolbar) i[3];
        // Registering the included binding as a child links it to this binding so rebinding and
        // pending checks can cascade into it.
        setContainedBinding(noRecordView);
        ConstraintLayout mboundView0 = (ConstraintLayout) i[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 rather than 0x1, which onFieldChange sets for changes from the included
            // binding; invalidating the child as well makes both layouts rebind.
            dirtyFlags = 0x2L;
        }
        noRecordView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true even when this
        // binding's own flags are zero.
        if (noRecordView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same lifecycle owner, so any lifecycle-aware bindings in it
        // follow this screen.
        noRecordView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included empty-state binding; field ID 0 from it stands for all
            // of its properties, which sets bit 0x1 and returns true to ask for a rebind.
            case 0 : {
                EmptyStateBaseBinding changedBinding = (EmptyStateBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child executes, so a change raised while the child
            // binds sets a fresh bit and is not lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(noRecordView);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
