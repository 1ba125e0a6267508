/*
 * Base binding for an empty-state view: it holds the root RelativeLayout and the subtitle and
 * message strings. Subclasses decide how setSubtitle and setMessage mark bindings dirty. The 0
 * passed to super means no observable fields.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    public String subtitle;
    public String message;

    public EmptyStateBaseBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setMessage(@Nullable String message);
}
