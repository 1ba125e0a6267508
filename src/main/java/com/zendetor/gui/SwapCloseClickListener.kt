/*
 * Click handler that finishes the given SwapActivity, whatever view was clicked.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.swap.SwapActivity
import kotlin.jvm.internal.Lambda

class SwapCloseClickListener(private val activity: SwapActivity) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        activity.finish()
    }
}
