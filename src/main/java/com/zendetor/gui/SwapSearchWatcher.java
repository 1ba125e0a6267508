/*
 * Watches a text field and asks SwapActivity to recompute its fiat amount after every edit. The
 * other two callbacks do nothing.
 */
package com.zendetor.gui;

import android.text.Editable;
import android.text.TextWatcher;

import com.zendetor.gui.ui.swap.SwapActivity;

public final class SwapSearchWatcher implements TextWatcher {
    public final SwapActivity activity;

    public SwapSearchWatcher(SwapActivity instance) {
        this.activity = instance;
    }

    /**
     * Runs once the text has changed, so the new text is already in place.
     */
    public final void afterTextChanged(Editable editable) {
        this.activity.updateFiatAmount();
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
