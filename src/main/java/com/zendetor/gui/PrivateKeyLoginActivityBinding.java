/*
 * Binding for a private-key login screen. The public constructor has data binding map the layout
 * into a 16-slot array, with VIEW_IDS placing the id-bearing views in slots 3 to 15. The private
 * constructor hands eleven of those slots to the base class in its parameter order. No expression
 * writes to views: executeBindings only clears mDirtyFlags, which invalidateAll sets and
 * hasPendingBindings reads under the same lock.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class PrivateKeyLoginActivityBinding extends AbstractPrivateKeyLoginBinding {
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1L;

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 3);
        sparseIntArray.put(R.id.ivClose, 4);
        sparseIntArray.put(R.id.rlChooseNetwork, 5);
        sparseIntArray.put(R.id.ivChainIcon, 6);
        sparseIntArray.put(R.id.tvChainName, 7);
        sparseIntArray.put(R.id.ivArrow, 8);
        sparseIntArray.put(R.id.tvPrivateKey, 9);
        sparseIntArray.put(R.id.mcvPrivateKey, 10);
        sparseIntArray.put(R.id.etPrivateKey, 11);
        sparseIntArray.put(R.id.tvWalletName, 12);
        sparseIntArray.put(R.id.mcvWalletName, 13);
        sparseIntArray.put(R.id.etWalletName, 14);
        sparseIntArray.put(R.id.btLogin, 15);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id and drops the value, so setting any variable reports success
        // while nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public PrivateKeyLoginActivityBinding(DataBindingComponent dataBindingComponent, View view) {
        // 16 must exceed the highest slot in VIEW_IDS, which is 15; a smaller size would leave the
        // array too short for the mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, VIEW_IDS));
    }

    private PrivateKeyLoginActivityBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each cast must match the layout. rlChooseNetwork in slot 5 is read as a MaterialCardView
        // and slot 1 as a RelativeLayout, so a view of another class at either place throws
        // ClassCastException when the binding is built.
        super(dataBindingComponent, view, (AppCompatButton) objArr[15], (AppCompatEditText) objArr[11], (AppCompatEditText) objArr[14], (AppCompatImageView) objArr[8], (ImageView) objArr[6], (AppCompatImageView) objArr[4], (MaterialCardView) objArr[10], (MaterialCardView) objArr[13], (MaterialCardView) objArr[5], (RelativeLayout) objArr[1], (TextView) objArr[7]);
        Toolbar toolbar = (Toolbar) objArr[3];
        TextView textView = (TextView) objArr[9];
        TextView textView2 = (TextView) objArr[12];
        ((ConstraintLayout) objArr[0]).setTag(null);
        if (objArr[2] != null) {
            ImageView imageView = (ImageView) objArr[2];
        }
        ((View) this.contentLayout).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 1 where the field started at -1; both values are nonzero, which is all
            // hasPendingBindings tests.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
