/*
 * Exposes the slippage sheet's views as fields that the sheet code reads directly. The constructor
 * copies each argument and nothing else, and passes 0 to the base class because the layout has no
 * observed variable.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the slippage sheet (pn_fragment_swap_choice_dialog).
 */
public abstract class ChooseOptionBindingBase extends ViewDataBinding {
    public final AppCompatButton btContinue;
    public final AppCompatImageView close;
    public final FrameLayout rootLayout;
    public final RadioGroup radioGroup;
    /**
     * rb1 to rb4 are four arguments of one type, so only the constructor's argument order decides
     * which radio view each field holds.
     */
    public final RadioButton rb1;
    public final RadioButton rb2;
    public final RadioButton rb3;
    public final RadioButton rb4;

    protected ChooseOptionBindingBase(Object obj, View view, AppCompatButton btContinue, AppCompatImageView close, FrameLayout rootLayout, RadioGroup radioGroup, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4) {
        super(obj, view, 0);
        this.btContinue = btContinue;
        this.close = close;
        this.rootLayout = rootLayout;
        this.radioGroup = radioGroup;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
    }
}
