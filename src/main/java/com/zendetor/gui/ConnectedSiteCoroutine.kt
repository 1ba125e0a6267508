/*
 * Runs ConnectedSiteRefreshTask for the activity on the main dispatcher and suspends the caller
 * until it returns.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConnectedSiteCoroutine(view: ConnectedSiteActivity) {
    withContext(Dispatchers.Main) {
        ConnectedSiteRefreshTask(view).run()
    }
}
