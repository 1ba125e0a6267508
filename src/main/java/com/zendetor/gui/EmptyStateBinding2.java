/*
 * Fills an empty-state layout with an icon, a title line showing message and a subtitle line.
 * setSubtitle and setMessage store their string, set bit 1 or bit 2 in dirtyFlags and request a
 * rebind, and invalidateAll sets bit 4. executeBindings copies and clears the flags under the
 * instance lock, then writes only to the views whose bits are set.
 */
package com.zendetor.gui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class EmptyStateBinding2 extends EmptyStateBaseBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    public long dirtyFlags = -1L;

    public EmptyStateBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        // No viewIdIndexes is passed, so all four views (root, icon, title and subtitle) are found
        // by their binding tags in slots 0 to 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private EmptyStateBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (RelativeLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag((Object) null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag((Object) null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit that reloads the icon, and it is also part of masks 6 and 5,
            // so a full invalidation refreshes all three views.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Ids 15 and 16 match the property ids that setSubtitle and setMessage notify; any other
        // id returns false.
        if (15 == variableId) {
            this.setSubtitle((String) value);
        } else if (16 == variableId) {
            this.setMessage((String) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setMessage(@Nullable String message) {
        this.message = message;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never schedule a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        String message = null;
        long dirtyFlags = 0L;
        String subtitle = null;
        boolean messageIsEmpty = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        subtitle = this.subtitle;
        message = this.message;
        if ((dirtyFlags & 6L) != 0L) {
            // TextUtils.isEmpty is true for both null and zero-length text, so both lead to the
            // fallback below.
            messageIsEmpty = TextUtils.isEmpty(message);
            if ((dirtyFlags & 6L) != 0L) {
                if (messageIsEmpty) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }

        // An empty message falls back to the default "no record" text
        if ((6L & dirtyFlags) != 0L) {
            if (messageIsEmpty) {
                // For a null message, titleView shows R.string.pn_no_record; for "Nothing yet" the
                // text is kept as given.
                message = this.titleView.getResources().getString(R.string.pn_no_record);
            }
        }

        if ((dirtyFlags & 4L) != 0L) {
            // Only a full invalidation (bit 4) loads the fixed pn_gf_empty drawable; setting
            // message or subtitle leaves the icon alone.
            ImageLoadUtils.loadRoundedDrawable(this.iconView, AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.pn_gf_empty), null);
        }

        if ((6L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, message);
        }

        if ((dirtyFlags & 5L) != 0L) {
            // Mask 5 covers bit 1 or bit 4; the subtitle is set exactly as stored, null included,
            // with no fallback.
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }

    }
}
