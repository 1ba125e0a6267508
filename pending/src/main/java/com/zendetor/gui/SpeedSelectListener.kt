/*
 * Closes the choice dialog, then passes the checked radio button's value string to the fragment's
 * optional callback.
 */
package com.zendetor.gui

import android.view.View

class SpeedSelectListener(
    private val fragment: SwapChoiceDialogFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismissAllowingStateLoss()
        // With no matching button checked, nothing is reported.
        when (fragment.binding.d.checkedRadioButtonId) {
            R.id.rb1 -> fragment.onChoiceSelected?.invoke("0.5")
            R.id.rb2 -> fragment.onChoiceSelected?.invoke("1")
            R.id.rb3 -> fragment.onChoiceSelected?.invoke("1.5")
            R.id.rb4 -> fragment.onChoiceSelected?.invoke("3")
        }
    }
}
