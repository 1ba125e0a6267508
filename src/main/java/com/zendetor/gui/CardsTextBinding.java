/*
 * Base binding holding two cards, an icon and a title text, with no observable fields registered.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardsTextBinding extends ViewDataBinding {
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final AppCompatImageView icon;
    public final TextView titleText;

    /**
     * The two cards come first and are stored in that order; each subclass decides which views
     * fill the card fields.
     */
    public CardsTextBinding(Object _bindingComponent, View _root, MaterialCardView firstCard, MaterialCardView secondCard, AppCompatImageView icon, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.icon = icon;
        this.titleText = titleText;
    }
}
