/*
 * Abstract binding base for an input form with three EditTexts, two icons, a scan card and three
 * labels. The views are fixed in the constructor, while title and viewModel are plain mutable
 * fields that subclasses fill through setTitle and setViewModel. It reserves one observable local
 * field slot.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class InputFormBindingBase extends ViewDataBinding {
    public final EditText addressInput;
    public final AppCompatImageView addressInputGot;
    public final ImageView secondIcon;
    public final EditText extraInput;
    public final MaterialCardView scanButton;
    public final EditText tagExInput;
    public final TextView tagExLabel;
    public final TextView infoLabel;
    public final TextView tipLabel;
    public String title;
    public ConnectStateViewModel viewModel;

    /**
     * The parameter order differs from the field order: the second EditText goes to tagExInput and
     * the third to extraInput, so callers must pass the views in this parameter order.
     */
    public InputFormBindingBase(Object obj, View view, EditText editText, EditText editText2, EditText editText3, AppCompatImageView appCompatImageView, ImageView imageView, MaterialCardView materialCardView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 1);
        this.addressInput = editText;
        this.tagExInput = editText2;
        this.extraInput = editText3;
        this.addressInputGot = appCompatImageView;
        this.secondIcon = imageView;
        this.scanButton = materialCardView;
        this.tagExLabel = textView;
        this.infoLabel = textView2;
        this.tipLabel = textView3;
    }

    public abstract void setTitle(String str);

    public abstract void setViewModel(ConnectStateViewModel connectStateViewModel);
}
