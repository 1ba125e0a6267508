/*
 * Binds one title string to a TextView inside a RelativeLayout root. A title arrives through
 * setTitle, or through setVariable with id 19. It is stored in the base class's title field, marks
 * bit 1 of dirtyFlags, notifies property 19 and schedules a rebind. executeBindings then takes a
 * snapshot of the flags, clears them and copies the title into titleView when bit 1 or bit 2 is
 * set.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleTextBinding extends WalletSearchTokenTitleBinding {
    /**
     * Bit 1 means the title changed and bit 2 means a full invalidation; the -1 start has both
     * set.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final TextView titleView;

    public TitleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Two slots, with no id map: the root and titleView are both found through their binding
        // tags.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, null, null));
    }

    private TitleTextBinding(
            DataBindingComponent bindingComponent,
            View rootView,
            Object[] bindings
    ) {
        super(bindingComponent, rootView);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks a full rebind without touching the title bit.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object boundField) {
        // 19 is this layout's id for title; other ids return false so callers know the variable
        // was not taken.
        if (19 != variableId) {
            return false;
        }
        setTitle((String) boundField);
        return true;
    }

    @Override
    public final void setTitle(@Nullable String str) {
        super.title = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of property 19 before the rebind is queued.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Reading and clearing under one lock means that a setTitle call arriving mid-bind
            // sets fresh bits and triggers another pass.
            this.dirtyFlags = 0;
        }
        String str = super.title;
        // For example, after setTitle alone dirty is 1, and 1 & 3 = 1, so the text is set. After
        // invalidateAll dirty is 2, giving 2. With the initial -1 the result is 3.
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(titleView, str);
        }
    }
}
