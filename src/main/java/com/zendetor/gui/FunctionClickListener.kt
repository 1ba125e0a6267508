/*
 * Adapts a no-argument action into a View click function that ignores the view.
 */
package com.zendetor.gui

import android.view.View

class FunctionClickListener(private val action: () -> Unit) : Function1<View, Unit> {
    override fun invoke(view: View) {
        this.action.invoke()
    }
}
