package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity
import com.blankj.utilcode.util.KeyboardUtils

/** Click handler that hides the soft keyboard and finishes the search activity. */
class DAppBrowserSearchCloseClick(private val activity: DAppBrowserSearchActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // The keyboard is hidden before finish, while the input is still attached to a window.
        KeyboardUtils.hideSoftInput(activity.binding.searchInput)
        activity.finish()
    }
}
