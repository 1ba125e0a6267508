/*
 * Shows a titled text sheet with the given title and content.
 */
package com.zendetor.gui

import android.os.Bundle
import androidx.fragment.app.FragmentManager

object SheetDialogHelper {
    fun showInfoSheet(fm: FragmentManager, title: String, content: String) {
        val swapTipsDialogFragment = SwapTipsDialogFragment()
        val bundle = Bundle().apply {
            // The values travel as fragment arguments, which survive recreation of the fragment.
            putString("KEY_TITLE", title)
            putString("KEY_CONTENT", content)
        }
        swapTipsDialogFragment.setArguments(bundle)
        // The tag is the literal string "javaClass", so every sheet shown here shares it.
        swapTipsDialogFragment.show(fm, "javaClass")
    }
}
