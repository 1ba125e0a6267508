/*
 * Binds a FrameLayout root containing a title text, a close image, a trans container, a close
 * button and a view at slot 1. ButtonLayoutBinding receives four of these: the button, the close
 * icon, the root frame and the container. Only id 7 is accepted by setVariable. dirtyFlags is set
 * by invalidateAll, cleared by executeBindings and checked by hasPendingBindings.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public final  class TransInfoBinding2 extends ButtonLayoutBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with all bits set so bindings count as pending at once.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Numbering begins at 2 because slot 1 has no id here and is found only through a binding
        // tag.
        sparseIntArray.put(R.id.tvTitle, 2);
        sparseIntArray.put(R.id.close, 3);
        sparseIntArray.put(R.id.llTransContainer, 4);
        sparseIntArray.put(R.id.btClose, 5);
    }

    public TransInfoBinding2(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: the root at 0, the tagged view at 1 and the ids mapped to 2 through 5.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, viewIdMap));
    }

    private TransInfoBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The root at slot 0 doubles as the frame field of ButtonLayoutBinding.
        super(dataBindingComponent, view, (AppCompatButton) objArr[5], (AppCompatImageView) objArr[3], (FrameLayout) objArr[0], (LinearLayout) objArr[4]);
        ((FrameLayout) this.frame).setTag(null);
        Object boundView1 = objArr[1];
        // Slot 1 is filled only when the layout has that tagged view, so it may be null.
        if (boundView1 != null) {
            ImageView imageView = (ImageView) boundView1;
        }
        // setRootTag is called before invalidateAll so the requested rebind finds this binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, which here stands for a full invalidation.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Ids other than 7 return false, meaning the variable is not handled by this layout.
        if (7 != i) {
            return false;
        }
        String title = (String) obj;
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Binding only clears the flag.
            this.dirtyFlags = 0;
        }
    }
}
