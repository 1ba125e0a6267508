/*
 * Base binding for a provider list item that exposes its icon, name and selection-status views to
 * callers. It tracks no observable fields (the 0 passed to super) and holds no variables, so
 * subclasses only have to locate these three views.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ProviderItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView providerIcon;
    @NonNull
    public final AppCompatImageView selectStatus;
    @NonNull
    public final TextView providerName;

    public ProviderItemBaseBinding(Object _bindingComponent, View _root, ImageView providerIcon, AppCompatImageView selectStatus, TextView providerName) {
        super(_bindingComponent, _root, 0);
        this.providerIcon = providerIcon;
        this.selectStatus = selectStatus;
        this.providerName = providerName;
    }
}
