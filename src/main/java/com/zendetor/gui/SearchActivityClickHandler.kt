/*
 * Click callback that launches dAppSearchHistoryCoroutine in the activity's lifecycleScope, so the
 * work is cancelled when the activity's lifecycle ends. The clicked view is not used.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity
import kotlinx.coroutines.launch

class SearchActivityClickHandler(val activity: DAppBrowserSearchActivity) : Function1<View, Unit> {

    override fun invoke(ivDeleteAll: View) {
        activity.lifecycleScope.launch {
            dAppSearchHistoryCoroutine(activity)
        }
    }
}
