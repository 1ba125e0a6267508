/*
 * Holds one SwapActivity in a final field set only by the constructor, so the reference cannot
 * change after creation.
 */
package com.zendetor.gui;

import androidx.annotation.NonNull;

import com.zendetor.gui.ui.swap.SwapActivity;

public final class SwapActivityHolder {

    @NonNull
    public final SwapActivity activity;

    public SwapActivityHolder(@NonNull SwapActivity activity) {
        this.activity = activity;
    }

}
