/*
 * Binds the bridge list screen, which nests a no-record-center binding inside a toolbar-and-list
 * layout. The constructor resolves the views and the included layout, registers the included
 * binding as a child and invalidates both. Pending work is the union of this object's flags and
 * the child's. A rebind only runs the child's bindings, and lifecycle owners are forwarded to the
 * child.
 */
package com.zendetor.gui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import com.zendetor.gui.ui.bridge.data.BridgeData;

public final class BridgeListBinding extends ToolbarRecyclerBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray idIndexMap;
    static {
        // Nine slots in all. The include is declared on slot 1's layout, and its binding lands in
        // slot 4.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1, 
            new String[] {"pn_view_no_record_center"},
            new int[] {4},
            new int[] {com.zendetor.gui.R.layout.pn_view_no_record_center});
        idIndexMap = new android.util.SparseIntArray();
        // Ids map to slots 5 to 8; slots 0 to 3 come from binding tags.
        idIndexMap.put(R.id.toolbar, 5);
        idIndexMap.put(R.id.ivClose, 6);
        idIndexMap.put(R.id.tvTitle, 7);
        idIndexMap.put(R.id.recyclerView, 8);
    }
    public long pendingFlags = -1;

    public BridgeListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, idIndexMap));
    }
    private BridgeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.zendetor.gui.EmptyStateBaseBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            );
        Toolbar toolbar = (Toolbar) bindings[5];
        TextView titleText = (TextView) bindings[7];
        // Registers the included binding under local field 0, so its changes arrive in
        // onFieldChange.
        setContainedBinding(this.noRecordCenterBinding);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.RelativeLayout) bindings[1]).setTag(null);
        if (bindings[3] != null) {
            ImageView optionalImage = (ImageView) bindings[3];
        }
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 marks a full invalidation. The child is invalidated too, so both redraw on
                // the next pass.
                pendingFlags = 0x20L;
        }
        noRecordCenterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock, then asks the child outside it. Either side
            // having work makes this return true.
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (noRecordCenterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 12, 5, 20 and 4 are accepted and reported as set; any other id returns false.
        if (12 == variableId) {
            java.lang.Boolean isRefreshing = (java.lang.Boolean) variable;
        }
        else if (5 == variableId) {
            BridgeData data = (com.zendetor.gui.ui.bridge.data.BridgeData) variable;
        }
        else if (20 == variableId) {
            BridgeData eventData = (com.zendetor.gui.ui.bridge.data.BridgeData) variable;
        }
        else if (4 == variableId) {
            Context context = (Context) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same one as this binding.
        noRecordCenterBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is watched.
        switch (localFieldId) {
            case 0 :
                return localFieldZero((com.zendetor.gui.EmptyStateBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean localFieldZero(com.zendetor.gui.EmptyStateBaseBinding localFieldZero, int fieldId) {
        switch (fieldId) {
            // A change to the whole included binding sets 0x1 and returns true, so a rebind is
            // requested. Other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        pendingFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears its own flags, then runs the child's pending bindings in this same pass.
            pendingFlags = 0;
        }
        com.zendetor.gui.EmptyStateBaseBinding.executeBindingsOn(noRecordCenterBinding);
    }
}
