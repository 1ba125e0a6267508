/*
 * Binds the token search screen. It covers a toolbar with a close button and search field, rows
 * for custom and hidden tokens, a switch, a recycler list and an included no-record binding. Views
 * are resolved into a 15-slot array and handed to TokenSearchBindingBase, and the included binding
 * is registered as local field 0. Invalidation, pending checks, lifecycle owners and rebinding are
 * all forwarded to the included binding; this binding writes no views itself.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public final class TokenSearchBinding extends TokenSearchBindingBase  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray idIndexMap;
    static {
        // 15 slots in all. The include on slot 1's layout puts its binding in slot 4, and slots 5
        // to 14 come from ids.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(1, 
            new String[] {"pn_view_no_record"},
            new int[] {4},
            new int[] {com.zendetor.gui.R.layout.pn_view_no_record});
        idIndexMap = new android.util.SparseIntArray();
        idIndexMap.put(R.id.toolbar, 5);
        idIndexMap.put(R.id.close, 6);
        idIndexMap.put(R.id.mcvSearch, 7);
        idIndexMap.put(R.id.etSearch, 8);
        idIndexMap.put(R.id.iv_clear, 9);
        idIndexMap.put(R.id.rlAddCustom, 10);
        idIndexMap.put(R.id.rlHiddenToken, 11);
        idIndexMap.put(R.id.rlHiddenSuspiciousToken, 12);
        idIndexMap.put(R.id.ivHiddenSuspiciousToken, 13);
        idIndexMap.put(R.id.recyclerView, 14);
    }
    public long pendingFlags = -1;

    public TokenSearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, idIndexMap));
    }
    private TokenSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (com.zendetor.gui.TitledItemBindingBase) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.zendetor.gui.view.PnSwitch) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            );
        RelativeLayout hiddenSuspiciousTokenLayout = (RelativeLayout) bindings[12];
        RelativeLayout toolbarLayout = (RelativeLayout) bindings[5];
        // Links the included binding as local field 0, so changes to it reach onFieldChange.
        setContainedBinding(this.noRecordBinding);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        if (bindings[3] != null) {
            ImageView optionalImage = (ImageView) bindings[3];
        }
        // Clears binding tags that mapBindings has already read, then stores this binding on the
        // root and schedules the first bind.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; the included binding is invalidated as well.
                pendingFlags = 0x2L;
        }
        noRecordBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding alone still makes this return true.
        if (noRecordBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without reading the value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding so both use the same one.
        noRecordBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return localFieldZero((com.zendetor.gui.TitledItemBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean localFieldZero(com.zendetor.gui.TitledItemBindingBase localFieldZero, int fieldId) {
        switch (fieldId) {
            // Only a change to the whole included binding counts: it sets 0x1 and asks for a
            // rebind.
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
            pendingFlags = 0;
        }
        // After clearing its own flags, runs the included binding's pending bindings in the same
        // pass.
        com.zendetor.gui.TitledItemBindingBase.executeBindingsOn(noRecordBinding);
    }
}
