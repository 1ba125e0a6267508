/*
 * Concrete binding for the add-wallet fragment layout with no variables. The public constructor
 * scans the view tree once into a 13-slot array. The private one casts the slots to the base
 * class's view types, tags the root and schedules a rebind that has nothing to bind.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_add_wallet: variable-free, the views are looked up once by id. */
public final class PnFragmentAddWalletBinding extends FragmentAddWalletBinding {
    /**
     * Maps each layout id to its slot in the bindings array; slot 0 has no entry because it holds
     * the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.rlParticleAuthWallet, 2);
        sViewsWithIds.put(R.id.rlImportWallet, 3);
        sViewsWithIds.put(R.id.rlConnectWallet, 4);
        sViewsWithIds.put(R.id.evmWalletGroup, 5);
        sViewsWithIds.put(R.id.metaMaskItem, 6);
        sViewsWithIds.put(R.id.rainbowItem, 7);
        sViewsWithIds.put(R.id.trustItem, 8);
        sViewsWithIds.put(R.id.imTokenItem, 9);
        sViewsWithIds.put(R.id.bitgetItem, 10);
        sViewsWithIds.put(R.id.walletConnectItem, 11);
        sViewsWithIds.put(R.id.phantomItem, 12);
    }

    public PnFragmentAddWalletBinding(DataBindingComponent bindingComponent, View root) {
        // The 13 slots are the root plus the twelve mapped ids; slot indexes must match the map
        // above, or the casts below receive the wrong views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private PnFragmentAddWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the binding for that view can be looked up from
        // the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The rebind runs executeBindings, which is empty, so invalidating costs a scheduled pass
        // and changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is rejected and the caller is told the
        // binding ignored it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
