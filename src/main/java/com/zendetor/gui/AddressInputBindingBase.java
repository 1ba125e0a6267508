/*
 * Holds the four views of the address-input layout that callers reach directly: a card, a name
 * edit field, a close icon and an address text.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AddressInputBindingBase extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final AppCompatEditText etName;
    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvAddress;

    public AddressInputBindingBase(Object obj, View view, MaterialCardView materialCardView, AppCompatEditText appCompatEditText, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        // The 0 passed up is the count of observed local fields, so subclasses get no
        // onFieldChange callbacks from this layout.
        super(obj, view, 0);
        this.cardView = materialCardView;
        this.etName = appCompatEditText;
        this.ivClose = appCompatImageView;
        this.tvAddress = appCompatTextView;
    }
}
