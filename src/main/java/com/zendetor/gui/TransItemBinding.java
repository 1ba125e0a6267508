/*
 * Abstract binding for an item layout that exposes its icon, card, container and title as final
 * fields and leaves setTransInfo to a subclass.
 */
package com.zendetor.gui;

public abstract class TransItemBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final com.google.android.material.card.MaterialCardView card;
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView titleView;
    public com.zendetor.api.infrastructure.db.table.TransInfo transInfo;
    public TransItemBinding(Object _bindingComponent, android.view.View _root, androidx.appcompat.widget.AppCompatImageView icon, com.google.android.material.card.MaterialCardView card, android.widget.RelativeLayout container, android.widget.TextView titleView) {
        // Zero observed local fields are reserved in the base class.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.card = card;
        this.container = container;
        this.titleView = titleView;
    }
    /**
     * Subclasses decide how the given TransInfo reaches the views.
     */
    public abstract void setTransInfo(com.zendetor.api.infrastructure.db.table.TransInfo transInfo);
}
