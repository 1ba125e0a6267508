/*
 * Forwards a view click to tokenOptions.onItemClick and does nothing when tokenOptions is null.
 */
package com.zendetor.gui

import android.view.View

class ViewClickAction(private val holder: TokenOptionsDialogFragment) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        holder.tokenOptions?.onItemClick()
    }
}
