/*
 * Runs ConnectedSitesLoader's load for the given activity on the main dispatcher and returns once
 * load returns.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConnectedSiteLoadCoroutine(activity: ConnectedSiteActivity): Unit = withContext(Dispatchers.Main) {
    ConnectedSitesLoader(activity).load()
}
