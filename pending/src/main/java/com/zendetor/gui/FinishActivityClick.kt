/*
 * Click handler that finishes the activity hosting the given chain change sheet.
 */
package com.zendetor.gui

import android.view.View

class FinishActivityClick(private val fragment: ChainChangeSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.requireActivity().finish()
    }
}
