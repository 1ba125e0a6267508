package com.zendetor.gui

import android.view.Gravity
import android.view.View
import androidx.transition.Slide
import androidx.transition.TransitionManager

class ArrowToggleListener(
    private val host: GasSettingDialog
) : (View) -> Unit {
    /**
     * Only expanding is animated, with a bottom slide. Collapsing hides the section at once.
     */
    override fun invoke(it: View) {
        if (host.binding.expandLayout.visibility == View.VISIBLE) {
            host.binding.expandLayout.visibility = View.GONE
            host.binding.arrowIcon.setImageResource(R.drawable.pn_ic_arrow_down)
        } else {
            TransitionManager.beginDelayedTransition(host.binding.expandLayout, Slide(Gravity.BOTTOM))
            host.binding.expandLayout.visibility = View.VISIBLE
            host.binding.arrowIcon.setImageResource(R.drawable.pn_ic_arrow_up)
        }
    }
}
