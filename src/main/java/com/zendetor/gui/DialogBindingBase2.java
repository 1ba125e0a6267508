/*
 * Exposes the swap tips sheet's button, close icon, root layout, and title and content texts. The
 * constructor is a plain field copy.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the swap tips sheet (pn_fragment_swap_tips_dialog).
 */
public abstract class DialogBindingBase2 extends ViewDataBinding {
    /**
     * btClose and close are separate views, so each needs its own click listener; setting one
     * leaves the other untouched.
     */
    public final AppCompatButton btClose;
    public final AppCompatImageView close;
    public final FrameLayout rootLayout;
    public final TextView tvContent;
    public final TextView tvTitle;

    protected DialogBindingBase2(Object obj, View view, AppCompatButton btClose, AppCompatImageView close, FrameLayout rootLayout, TextView tvContent, TextView tvTitle) {
        super(obj, view, 0);
        this.btClose = btClose;
        this.close = close;
        this.rootLayout = rootLayout;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
