/*
 * Abstract base that keeps a card layout's MaterialCardView in a public final field, with no
 * observable fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardViewBinding extends ViewDataBinding {
    public final MaterialCardView cardView;

    public CardViewBinding(Object _bindingComponent, View _root, MaterialCardView cardView2) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView2;
    }
}
