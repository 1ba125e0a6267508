/*
 * Turns a view click into an OnItemClickListener call that passes the position fixed when this
 * listener was built.
 */
package com.zendetor.gui;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final OnItemClickListener listener;
    /**
     * Fixed at construction; if the list shifts later, clicks still report this value.
     */
    public final int position;

    public PositionClickListener(OnItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onItemClick(this.position);
    }
}
