/*
 * Shows or hides the host dialog's advanced section on each click and swaps the arrow icon to
 * match.
 */
package com.zendetor.gui

import android.view.Gravity
import android.view.View
import androidx.transition.Slide
import androidx.transition.TransitionManager

internal class ArrowToggleListener(
    private val host: GasSettingDialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Visibility is the only state kept: a VISIBLE section collapses, while GONE or INVISIBLE
        // expands.
        if (host.binding.llAdvanced.visibility == View.VISIBLE) {
            host.binding.llAdvanced.visibility = View.GONE
            host.binding.ivArrow.setImageResource(R.drawable.pn_ic_arrow_down)
        } else {
            // The slide must begin before the visibility change so that expanding animates;
            // collapsing is instant.
            TransitionManager.beginDelayedTransition(host.binding.llAdvanced, Slide(Gravity.BOTTOM))
            host.binding.llAdvanced.visibility = View.VISIBLE
            host.binding.ivArrow.setImageResource(R.drawable.pn_ic_arrow_up)
        }
    }
}
