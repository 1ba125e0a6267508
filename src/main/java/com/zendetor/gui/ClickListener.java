package com.zendetor.gui;

import android.view.View;

/** Click listener of generated bindings: reports its fixed position to the binding's IntValueListener. */
public final class ClickListener implements View.OnClickListener {
    private final IntValueListener listener;
    private final int position;

    public ClickListener(IntValueListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onPositionSelected(position);
    }
}
