/*
 * Concrete binding for a dialog with close, cancel and deploy controls. The public constructor has
 * the data binding runtime walk the view tree into a five-slot array. VIEW_IDS puts the close
 * image, cancel button and deploy button in slots 2 to 4, and the private constructor hands those
 * to the base class. No expression writes to any view: executeBindings only clears mDirtyFlags,
 * which invalidateAll sets and hasPendingBindings reads, each under the binding's own lock.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AaDeployDialogBinding extends AaDeployBindingBase {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1, with all bits set, so a new binding reports pending bindings until
     * executeBindings first zeroes it.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.close, 2);
        sparseIntArray.put(R.id.btCancel, 3);
        sparseIntArray.put(R.id.btDeploy, 4);
    }

    // Accepts only the string variable with id 7.
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (7 == i) {
            // The value is only cast: a non-String argument throws ClassCastException, while null
            // passes.
            String str = (String) obj;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public AaDeployDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, VIEW_IDS));
    }

    private AaDeployDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatButton) objArr[3], (AppCompatButton) objArr[4], (AppCompatImageView) objArr[2]);
        if (objArr[1] != null) {
            ImageView imageView = (ImageView) objArr[1];
        }
        ((FrameLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
