/*
 * Refreshes the connected-sites screen: it queries the active sign sessions, then has the activity
 * reload its smart address.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity
import com.reown.sign.client.SignClient

class ConnectedSiteRefreshTask(private val activity: ConnectedSiteActivity) {

    suspend fun run() {
        SignClient.getListOfActiveSessions()
        activity.loadSmartAddress()
    }

}
